/*
 * Uploads the stored scan image and reports the outcome to the view and to other app components by
 * broadcast. On start it loads the persisted scan part model and hands its scanned image, with the
 * view's credentials, to the upload manager, and the inner subscriber receives the result. On
 * success the view is told the upload is complete, and two seconds later a broadcast carries the
 * returned uuid. Upload failures are mapped to an upload error type and reach the view only while
 * the presenter is active.
 */
package com.ixrerex.md.scan;

import android.os.Handler;

import com.ixrerex.commons.log.Log;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.md.ScanBroadcast;
import com.ixrerex.md.network.upload.UploadErrorType;
import com.ixrerex.md.network.upload.UploadManager;
import com.ixrerex.md.models.MdScanPartModel;
import com.ixrerex.md.view.interactors.CompleteView;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexException;

public class CompletePresenter extends Presenter<CompleteView> implements Subscriber<Object> {

    /**
     * Created in onStart; upload() passes this same field, so it is only set once onStart has run.
     */
    private UploadSubscriber callback;

    @Override
    protected void onStart() {
        Log.i("CompletePresenter", "registering for updates");
        callback = new UploadSubscriber();
        final MdScanPartModel model = DataAccess.load(getView().getContext(), MdScanPartModel.class);
        UploadManager.upload(getView().getContext(), getView().getCredentialsModel(), model.getScannedImage(),
                callback);
    }

    @Override
    protected void onStop() {
    }

    @Override
    public void onResult(Object data) {
    }

    @Override
    public void onError(Throwable error) {
        if (isActive()) {
            getView().onError(error);
        }
    }

    /**
     * Sends the success broadcast only while the presenter is still active.
     */
    protected void broadcastMessage(String uuid) {
        if (isActive()) {
            final ScanBroadcast si = new ScanBroadcast(uuid);
            getView().getContext().sendBroadcast(si);
        }
    }

    /**
     * Builds the broadcast from the error case's code, the detailed case and the message localized
     * with the view's context; unlike broadcastMessage, there is no isActive check.
     */
    public void broadcastError(IxrerexException je) {

        ScanBroadcast broadcast = new ScanBroadcast(je.getErrorCase().code(),
                je.getDetailedErrorCase(), je.getErrorCase()
                .localizedMessage(getView().getContext()));
        getView().getContext().sendBroadcast(broadcast);
    }

    /**
     * Reloads the model on each call, so it uploads whatever image is persisted at that moment.
     */
    public void upload() {
        final MdScanPartModel model = DataAccess.load(getView().getContext(), MdScanPartModel.class);
        UploadManager.upload(getView().getContext(), getView().getCredentialsModel(), model.getScannedImage(),
                callback);
    }

    /**
     * Raw Subscriber whose result is expected to be the uuid String returned by the upload.
     */
    private class UploadSubscriber implements Subscriber {

        @Override
        public void onResult(Object data) {
            finishUpload((String) data);
        }

        public void finishUpload(final String uuid) {
            if (isActive()) {
                Log.d("CompletePresenter", "complete call finished");
                getView().uploadComplete();
                // The two-second delay runs on the calling thread's looper, and broadcastMessage
                // checks isActive again when it fires, so a presenter stopped within that window
                // sends nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        broadcastMessage(uuid);
                    }
                }, 2000L);
            }
        }

        @Override
        public void onError(Throwable f) {
            if (isActive()) {
                Log.d("CompletePresenter", "finalize call finished");
                // Converts the throwable into an UploadErrorType-based error before passing it to
                // the outer onError.
                CompletePresenter.this.onError(UploadManager.mapError(getView().getContext(), f, UploadErrorType.class));
            }
        }

    }

}
