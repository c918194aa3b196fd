/*
 * Video ad built from a parsed VAST model and a DSPlayerView. Player events and clicks are
 * forwarded to the VAST tracking calls. addPlayerView places the player and records the
 * impression. startAd, which needs the player already attached, starts a Timer that plays or
 * pauses every 500 ms depending on whether the player is on screen. stopAd cancels that timer and
 * pauses the player.
 */
package jp.co.d2c.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import jp.fensavia.android.manager.DSVastManager;
import jp.fensavia.android.model.DSVast;
import jp.fensavia.android.view.DSPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 動画広告
 *
 */
public class DSMovieAd extends DSAd {

    private DSVast vast;
    private DSPlayerView player;
    private Timer timer;

    public DSMovieAd(Context context, JSONObject json, DSVast vast) throws JSONException, IOException {
        super(context, json);
        this.vast = vast;
        initPlayer(context);
    }


    /*
    オーバーライドして何もしない
     */
    @Override
    protected void parse(String key, Object obj) throws JSONException {
    }


    private void initPlayer(Context context) throws IOException {
        try {
            // Both listener callbacks go straight to the VAST tracking methods below.
            player = new DSPlayerView(context, vast.getMedia().getUrl(), new DSPlayerView.DSPlayerViewEventListener() {
                @Override
                public void onActionEvent(DSPlayerView.DSPlayerViewEvent event, double percentage) {
                    onEventAction(event, percentage);
                }

                @Override
                public void onClick(double percentage) {
                    onClickAction(percentage);
                }
            });

        } catch (Exception e) {
            // A player that cannot be created is reported to VAST as LINEAR_GENERAL before the
            // exception is rethrown to the constructor.
            vast.trackError(context, DSVastManager.DSVAST_ERRCODE.LINEAR_GENERAL);
            throw e;
        }
    }

    //addViewでプレイヤーを設置
    public void addPlayerView(Context context, ViewGroup view) {
        // The impression is recorded first. The player is then detached from any earlier parent,
        // because a view that still has a parent cannot be added to another.
        impAd(player.getContext());
        removePlayerView();
        player.display(context);
        view.addView(player);
        // CreativeView is reported at 0 percent once the player is in the hierarchy.
        onEventAction(DSPlayerView.DSPlayerViewEvent.CreativeView, 0);
    }

    //プレイヤーを親viewから外す
    public void removePlayerView() {
        if (player == null) return;

        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeView(player);
        }
    }

    //広告開始タイミングでコールする
    public void startAd() {
        // Does nothing until the player has a parent. The timer check keeps repeated calls from
        // starting a second monitor.
        if (player == null || player.getParent() == null) return;
        if (timer == null) {
            registerMonitor();
        }
    }

    //広告停止タイミングでコールする
    public void stopAd() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets a later startAd start a new timer, since a cancelled Timer
            // cannot be rescheduled.
            timer = null;
        }
        if (player != null)
            player.pause();
    }

    /**
     * プレイヤー監視スタート
     *  画面に表示されれば再生、それ以外はポーズ状態とする
     */
    private void registerMonitor() {
        timer = new Timer();
        // Runs at once, then every 500 ms, on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                monitorDisplayedPlayer();
            }
        }, 0, 500);
    }

    /**
     * プレイヤー監視処理
     *  画面に表示されれば再生、それ以外はポーズ
     */
    private void monitorDisplayedPlayer() {
        if (inView()) {
            player.play();
        } else {
            player.pause();
        }
    }

    /**
     * プレイヤービューが画面に表示されているか
     *
     * @return 表示されていたらtrue
     */
    private boolean inView() {
        try {
            View target = player;
            View root = target.getRootView().findViewById(android.R.id.content);

            // At every level the player's half size is the allowed overhang, so up to half the
            // player may lie outside each ancestor. Example: a 200x100 player in a 400-wide parent
            // passes the x test for any x from -100 to 300.
            double targetHalfHeight = player.getHeight() * 0.5;
            double targetHalfWidth = player.getWidth() * 0.5;

            // Walks from the player up to the content root, testing each view's position within
            // its parent. A detached view or any exception counts as not visible.
            while (!target.equals(root)) {
                View parent = (View) target.getParent();
                if (parent == null) return false;

                double minX = 0 - targetHalfWidth;
                double maxX = parent.getWidth() - targetHalfWidth;
                double minY = 0 - targetHalfHeight;
                double maxY = parent.getHeight() - targetHalfHeight;

                double targetY = target.getY();
                double targetX = target.getX();

                if (minY <= targetY && targetY <= maxY) {
                } else {
                    return false;
                }
                if (minX <= targetX && targetX <= maxX) {

                } else {
                    return false;
                }

                target = parent;
            }
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * 動画イベント時アクション
     *
     * @param percent
     */
    private void onEventAction(DSPlayerView.DSPlayerViewEvent event, double percent) {
        // Progress events are tracked with their percentage. Every other event is tracked under
        // its enum name.
        switch (event) {
            case Progress:
                vast.trackProgressEvent(player.getContext(), percent);
                break;
            default:
                vast.trackActionEvent(player.getContext(), event.toString(), percent);
                break;
        }
    }

    /**
     * タッチ時アクション
     *
     * @param percent
     */
    private void onClickAction(double percent) {
        vast.trackClick(player.getContext(), percent);
    }
}
