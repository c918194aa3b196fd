/*
 * Uploads the bytes of one InputStream to an S3 key on a background thread. The stream is copied
 * into a temp file in the cache directory, and the file is handed to TransferUtility with a
 * listener that deletes it once the transfer ends. A CountDownLatch is counted down right after
 * that hand-off. Credentials, bucket and client are built on each call from string resources, and
 * transfer events are forwarded to the optional caller listener.
 */
package com.ixvano.android.dapplogger;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import com.ixvano.android.mascot.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handling Uploading of AmazonS3
 */
class S3Uploader {
    private final String mS3Key;
    private final InputStream mStream;
    private final TransferListener mListener;
    private final Context mContext;
    private static final String TAG = S3Uploader.class.toString();

    /**
     * Counted down once per executeByConcurrentExecutor call, after the upload is queued or the
     * copy fails, not when the transfer itself finishes.
     */
    private final CountDownLatch mCountDownLatch;

    public S3Uploader(Context context,String s3Key, InputStream
            stream,TransferListener listener,CountDownLatch countDownLatch) {
        mContext = context;
        mS3Key = s3Key;
        mStream = stream;
        mListener = listener;
        mCountDownLatch = countDownLatch;
    }

    public void executeByConcurrentExecutor(){
        // A fresh single-thread executor is made per call; the shutdown below still lets the
        // submitted task run, and then the thread exits.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final String bucketName = mContext.getResources().getString(R.string.bucket_name);
        final String accessKey = mContext.getResources().getString(R.string.access_key);
        final String secretAccessKey =
                mContext.getResources().getString(R.string.secret_access_key);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BasicAWSCredentials credentials = new BasicAWSCredentials(accessKey,secretAccessKey);
                TransferNetworkLossHandler.getInstance(mContext);
                AmazonS3Client s3Client = new AmazonS3Client(credentials,
                        Region.getRegion(Regions.AP_NORTHEAST_1));
                TransferUtility transferUtility =
                        TransferUtility.builder()
                                .defaultBucket(bucketName)
                                .s3Client(s3Client)
                                .context(mContext)
                                .build();
                File file = null;
                try {
                    file = File.createTempFile("upload", null, mContext.getCacheDir());
                    // REPLACE_EXISTING is needed because createTempFile has already created the
                    // file; without it the copy would throw FileAlreadyExistsException.
                    java.nio.file.Files.copy(mStream, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    transferUtility.upload(mS3Key,file)
                            .setTransferListener(deletingOnEnd(file));
                } catch (IOException e) {
                    Log.e(TAG,e.toString());
                    // file stays null when createTempFile itself threw.
                    if (file != null) {
                        file.delete();
                    }
                }
                // Reached on success and on IOException alike, so a thread waiting on the latch is
                // released either way.
                mCountDownLatch.countDown();
            }
        });
        executor.shutdown();
    }

    private TransferListener deletingOnEnd(final File file) {
        return new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only these end states remove the temp file; other states such as IN_PROGRESS
                // leave it in place for the running transfer.
                if (state == TransferState.COMPLETED || state == TransferState.FAILED
                        || state == TransferState.CANCELED) {
                    file.delete();
                }
                if (mListener != null) {
                    mListener.onStateChanged(id, state);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                if (mListener != null) {
                    mListener.onProgressChanged(id, bytesCurrent, bytesTotal);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                if (mListener != null) {
                    mListener.onError(id, ex);
                }
            }
        };
    }

}
