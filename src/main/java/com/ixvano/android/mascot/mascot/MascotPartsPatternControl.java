/*
 * Drives a mascot's walking pattern on top of a MascotPartsMoveControl, which does the stepping
 * and holds position, direction and frame index. A start overload clamps the start position into
 * 0..movable width, stores the front, right and left frame counts and an optional limit on next
 * calls, and launches the first move. Each next() advances the move control; when that move has
 * ended, it launches the following one by pattern: nothing for NONE, a reversal for FIXED, and a
 * reversal with a random length otherwise. isEnd() compares the countdown of next calls with that
 * limit.
 */
package com.ixvano.android.mascot.mascot;

import com.ixvano.android.mascot.mascot.MascotParts.Direction;
import com.ixvano.android.mascot.mascot.MascotParts.Pattern;

import java.util.Random;

public class MascotPartsPatternControl {
	//移動パターン
	private Pattern  mMovePattern;


	//移動コントロールクラスオブジェクト
	private final MascotPartsMoveControl  mMoveControl;

	//正面表示フレームカウント
	private int  mFrontFrameNum;

	//右フレーム表示カウント
	private int  mRightFrameNum;

	//左フレーム表示カウント
	private int  mLeftFrameNum;

	/* 移動アニメーション回数関連 */
	//移動アニメーション残り回数カウンタ
	private int  mRemainAnimationCount;

	//移動アニメーション最大回数
	private int  mLimitAnimationCount;	//指定なしは、-1


	//コンストラクタ
	public MascotPartsPatternControl(int pMovableWidth) {
		// Pattern NONE with limit and remaining both 0 means isEnd() already returns true until
		// one of the start overloads is called.
		MascotPartsLog.enter("MascotPartsPatternControl.MascotPartsPatternControl");
		this.mMoveControl			= new MascotPartsMoveControl(pMovableWidth);
		this.mFrontFrameNum			= 0;
		this.mRightFrameNum			= 0;
		this.mLeftFrameNum			= 0;
		this.mMovePattern			= Pattern.NONE;
		this.mRemainAnimationCount	= 0;
		this.mLimitAnimationCount	= 0;
		MascotPartsLog.exit("MascotPartsPatternControl.MascotPartsPatternControl");
	}

	//開始処理
	public void start(int pAniCount, int pFrontFrameNum, int pStartPos) {
		MascotPartsLog.enter("MascotPartsPatternControl.start");

		// The short form always uses NONE, so next() never schedules another move; the right and
		// left frame counts keep whatever an earlier start stored.
		this.mMovePattern = Pattern.NONE;
		this.mFrontFrameNum = pFrontFrameNum;
		this.mLimitAnimationCount = pAniCount;
		this.mRemainAnimationCount = pAniCount;

		int startPos = pStartPos;

		// Clamp into 0..movable width, e.g. with width 300 a start of -5 becomes 0 and 350 becomes
		// 300.
		if (startPos < 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.start: startPos is is leeser than 0");
			startPos = 0;
		} else if (startPos > this.mMoveControl.getMovableWidth()) {
			MascotPartsLog.trace("MascotPartsPatternControl.start: startPos is larger than mMovableWidth");
			startPos = this.mMoveControl.getMovableWidth();
		}
		
		// Faces front with 0 move steps and hands the call limit to the move control as its count.
		this.mMoveControl.start(startPos, Direction.FRONT, this.mFrontFrameNum, this.mLimitAnimationCount, 0);


		MascotPartsLog.exit("MascotPartsPatternControl.start");

	}

	//開始処理
	public void start(int pAniCount, int pFrontFrameNum) {
		MascotPartsLog.enter("MascotPartsPatternControl.start");

		// Restarts from the move control's current position, so the mascot stays where it is.
		this.start(pAniCount, pFrontFrameNum, this.mMoveControl.getPosition());

		MascotPartsLog.exit("MascotPartsPatternControl.start");

	}

	//開始処理
	public void start(Pattern pPattern, int pAniCount, int pFrontFrame,
			int pRightFrame, int pLeftFrame, int pMoveSteps, int pStartPos) {

		MascotPartsLog.enter("MascotPartsPatternControl.start");

		this.mMovePattern	= pPattern;
		this.mFrontFrameNum	= pFrontFrame;
		this.mRightFrameNum	= pRightFrame;
		this.mLeftFrameNum	= pLeftFrame;

		// These must be set before getRandomAnimationCount runs below, because it reads the limit
		// and clamps to the remaining count.
		this.mLimitAnimationCount	= pAniCount;
		this.mRemainAnimationCount	= pAniCount;

		int	 startPos = pStartPos;

		if (startPos < 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.start: startPos is is leeser than 0");
			startPos = 0;
		} else if (startPos > this.mMoveControl.getMovableWidth()) {
			MascotPartsLog.trace("MascotPartsPatternControl.start: startPos is larger than mMovableWidth");
			startPos = this.mMoveControl.getMovableWidth();
		}

		//パターンを考慮し、最初の移動方向を指定
		Direction direction = Direction.FRONT;

		// FIXED and RANDOM begin facing left or right with even odds; NONE stays front-facing.
		if (pPattern != Pattern.NONE) {
			direction = this.getRandomDirection();
		}

		// Only RANDOM replaces the -1 with a drawn count; NONE and FIXED pass -1.
		int movableCount			= -1;
		int movableWidth			= 0;

		if (pPattern == Pattern.RANDOM) {
			movableWidth = this.mMoveControl.getMovableWidth();

			//移動範囲を分割し、実際の移動アニメーションに利用する
			if (pMoveSteps > 0) {
				// Integer division of the width into step-sized units, e.g. width 300 with 10
				// steps gives 30, and the drawn count then lies in 7..28.
				movableWidth = movableWidth / pMoveSteps;
			}

			movableCount = getRandomAnimationCount(movableWidth);
		}

		this.mMoveControl.start(startPos, direction, getAnimeFrameNum(direction),
				movableCount, pMoveSteps);

		MascotPartsLog.exit("MascotPartsPatternControl.start");

	}

	//開始処理
	public void start(Pattern pPattern, int pAniCount, int pFrontFrame,
			int pRightFrame, int pLeftFrame, int pMoveSteps) {

		MascotPartsLog.enter("MascotPartsPatternControl.start");

		this.start(pPattern, pAniCount, pFrontFrame, pRightFrame, pLeftFrame,
				pMoveSteps, this.mMoveControl.getPosition());

		MascotPartsLog.exit("MascotPartsPatternControl.start");

	}

	//次へ処理
	public void next() {
		MascotPartsLog.enter("MascotPartsPatternControl.next");

		// Advance first, so the end check below sees the state after this frame.
		this.mMoveControl.next();

		if (this.mMoveControl.isEnd()) {
			MascotPartsLog.trace("MascotPartsPatternControl.next: move end");
			int  movableCount;
			int  movableWidth;

			//移動の端点となった場合、パターンに応じた次の移動アニメーションを開始する。
			switch (this.mMovePattern) {
			//移動しない（アニメーションのみ）
			case NONE:
				MascotPartsLog.trace("MascotPartsPatternControl.next: mMovePattern is NONE");

				break;

			//固定パターン（端から端への往復移動）
			case FIXED:
				MascotPartsLog.trace("MascotPartsPatternControl.next: mMovePattern is FIXED");
				Direction direction;

				// FIXED bounces: RIGHT turns to LEFT and anything else, including FRONT after a
				// NONE start, turns to RIGHT.
				if (this.mMoveControl.getDirection() == Direction.RIGHT) {
					direction = Direction.LEFT;
				} else {
					direction = Direction.RIGHT;
				}

				this.mMoveControl.start(this.mMoveControl.getPosition(), direction,
						getAnimeFrameNum(direction), -1, this.mMoveControl.getMoveSteps());

				break;

				//ランダムパターン（左右ランダムな指定歩数の連続移動）
			default:
				// Covers RANDOM and any other pattern value: the same reversal as FIXED, but each
				// leg gets a newly drawn length.
				MascotPartsLog.trace("MascotPartsPatternControl.next: mMovePattern is RANDOM");

				if (this.mMoveControl.getDirection() == Direction.RIGHT) {
					direction = Direction.LEFT;
				} else {
					direction = Direction.RIGHT;
				}

				movableCount				= -1;
				movableWidth				= this.mMoveControl.getMovableWidth();
				int  getMoveSteps			= this.mMoveControl.getMoveSteps();

				if (getMoveSteps > 0) {
					movableWidth = movableWidth / getMoveSteps;
				}

				// Drawn before the decrement below, so the clamp uses the remaining count as it
				// stood before this call.
				movableCount = getRandomAnimationCount(movableWidth);

				this.mMoveControl.start(mMoveControl.getPosition(), direction,
						getAnimeFrameNum(direction), movableCount, this.mMoveControl.getMoveSteps());

				break;
			}
		}

		// Counts down once per call and stops at 0; a negative limit starts it negative, so it
		// never changes.
		if (this.mRemainAnimationCount > 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.exit: mRemainAnimationCount is 0");
			this.mRemainAnimationCount--;
		}

		MascotPartsLog.exit("MascotPartsPatternControl.next");

	}

	//終了判定
	public boolean isEnd() {

		MascotPartsLog.enter("MascotPartsPatternControl.isEnd");

		boolean ret = false;

		// A negative limit never ends; otherwise the pattern ends once next() has been called as
		// many times as the limit, e.g. three calls for a limit of 3.
		if (this.mLimitAnimationCount < 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.isEnd: mLimitAnimationCount is leeser than 0. return false");
			MascotPartsLog.exit("MascotPartsPatternControl.isEnd");

		} else if (this.mRemainAnimationCount > 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.isEnd: mRemainAnimationCount is lager than 0. return false");
			MascotPartsLog.exit("MascotPartsPatternControl.isEnd");

		} else {
			MascotPartsLog.trace("MascotPartsPatternControl.isEnd: Is is posible to move. return false. return false");
			MascotPartsLog.exit("MascotPartsPatternControl.isEnd");
			ret = true;
		}

		return ret;
	}
	
	//向き取得
	public Direction getDirection() {
		return this.mMoveControl.getDirection();
	}
	
	//移動可能幅取得
	public int getMovableWidth() {
		return this.mMoveControl.getMovableWidth();
	}

	//移動アニメーションフレーム番号取得
	private final int getAnimeFrameNum(Direction pDir) {
		MascotPartsLog.enter("MascotPartsPatternControl.getAnimeFrameNum");
		// Any direction other than RIGHT or LEFT uses the front frame count.
		int ret = 1;

		switch (pDir) {
			case FRONT:
				MascotPartsLog.trace("MascotPartsPatternControl.getAnimeFrameNum: direction is FRONT");
				MascotPartsLog.exit("MascotPartsPatternControl.getAnimeFrameNum");
				ret = this.mFrontFrameNum;
				break;

			case RIGHT:
				MascotPartsLog.trace("MascotPartsPatternControl.getAnimeFrameNum: direction is RIGHT");
				MascotPartsLog.exit("MascotPartsPatternControl.getAnimeFrameNum");
				ret = this.mRightFrameNum;
				break;

			case LEFT:
				MascotPartsLog.trace("MascotPartsPatternControl.getAnimeFrameNum: direction is LEFT");
				MascotPartsLog.exit("MascotPartsPatternControl.getAnimeFrameNum");
				ret = this.mLeftFrameNum;
				break;

			default:
				MascotPartsLog.trace("MascotPartsPatternControl.getAnimeFrameNum: direction excluding FRONT, RIGHT, and LEFT)");
				MascotPartsLog.exit("MascotPartsPatternControl.getAnimeFrameNum");
				ret = this.mFrontFrameNum;
				break;
		}

		return ret;
	}

	//移動アニメーションフレームインデックス取得
	public int getAnimeFrameIndex() {
		return this.mMoveControl.getAnimeFrameIndex();
	}
	
	//描画幅対応位置取得
	public int getPosition()  {
		return this.mMoveControl.getPosition();
	}

	//描画幅対応位置設定
	public void setPosition(int pPos)  {
		this.mMoveControl.setPosition(pPos);
	}
	
	//アニメーションカウント取得
	//※擬似乱数を用いたカウントを返す。
	private final int getRandomAnimationCount(int pMoveCount) {
		MascotPartsLog.enter("MascotPartsPatternControl.getRandomAnimationCount");
		int ret = 1;
		// The result lies in bias..bias+bottom-1, e.g. 40 gives bottom 30 and bias 10, so 10..39;
		// nextInt needs bottom above 0, so the input must be at least 2.
		int bottom = pMoveCount * 3 / 4;
		int bias = pMoveCount * 1 / 4;

		//最大アニメーション回数に依存しない場合
		if (this.mLimitAnimationCount < 0) {
			MascotPartsLog.trace("MascotPartsPatternControl.getRandomAnimationCount: mLimitAnimationCount is leeser than 0");
			MascotPartsLog.exit("MascotPartsPatternControl.getRandomAnimationCount");
			ret = this.getRandomInt(bottom) + bias;

			//最大アニメーション回数に依存する場合
		} else {

			MascotPartsLog.trace("MascotPartsPatternControl.getRandomAnimationCount: mLimitAnimationCount is larger or equal");
			ret = this.getRandomInt(bottom) + bias;
			// With a limit set, a leg never outlasts the remaining calls, and it is 0 once the
			// countdown is spent.
			ret = Math.min(ret, this.mRemainAnimationCount);
			MascotPartsLog.exit("MascotPartsPatternControl.getRandomAnimationCount");

		}

		return ret;
	}

	//乱数取得
	private final int getRandomInt(int pLength) {

		Random rand = new Random();
		// Returns a value in 0..pLength-1.
		return rand.nextInt(pLength);

	}
	
	//方向のランダム値生成
	private final Direction getRandomDirection()  {

		MascotPartsLog.enter("MascotPartsPatternControl.getRandomDirection");
		Direction ret = Direction.LEFT;

		// Maps 0 to LEFT and 1 to RIGHT for an even split.
		switch (this.getRandomInt(2)) {
			case 0:
				MascotPartsLog.trace("MascotPartsPatternControl.getRandomDirection: getRandomInt equal 0");
				MascotPartsLog.exit("MascotPartsPatternControl.getRandomDirection");
				ret =  Direction.LEFT;
				break;

			case 1:
				MascotPartsLog.trace("MascotPartsPatternControl.getRandomDirection: getRandomInt equal 1");
				MascotPartsLog.exit("MascotPartsPatternControl.getRandomDirection");
				ret =  Direction.RIGHT;
				break;

			default:
				MascotPartsLog.trace("MascotPartsPatternControl.getRandomDirection: getRandomInt leger than 2");
				MascotPartsLog.exit("MascotPartsPatternControl.getRandomDirection");
				ret = Direction.RIGHT;
				break;
		}
		return  ret;
	}
}
