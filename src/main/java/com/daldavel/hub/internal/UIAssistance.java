/*
 * Keeps one static progress dialog and one static loading dialog for the hub screens, and shows a
 * centred toast. showProgressDialog replaces any earlier progress dialog and dismissProgressDialog
 * clears it, while openDialog and closeDialog show and hide the loading dialog, which is rebuilt
 * when the context changes.
 */
package com.daldavel.hub.internal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.daldavel.hub.api.resource.Resource;

public class UIAssistance {
	private static ProgressDialog mProgressDialog = null;
	private static Dialog mDialog = null;
	private static Context mDialogContext = null;
	public static void showToast( Context context, String msg ) {
		new Toast(context);
		Toast mToast= Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		// Centred with zero offsets in place of the default toast position.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}
	
	/**
	 * The caller builds the dialog; this method only tracks it and blocks the search key, and it
	 * never calls show().
	 */
	public static ProgressDialog showProgressDialog(ProgressDialog progressDialog) {
		// Dismissing the earlier dialog can throw IllegalArgumentException once its window is
		// gone; then the reference is simply dropped.
		if (mProgressDialog != null) try {
			mProgressDialog.dismiss();
		} catch (IllegalArgumentException iae) {
			mProgressDialog = null;
		}
        // Swallow the search key so it does not dismiss the dialog
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first event of a key press (repeat count 0) is consumed; auto-repeated
                // events return false and get the default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        mProgressDialog = progressDialog;
		return mProgressDialog;
	}

	public static void dismissProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
	public static void openDialog(Context context){
		
        // Built with the context it is opened from, and reused while later calls pass that same
        // context; another context, such as a new activity, gets a dialog of its own.
        if(mDialog==null || mDialogContext!=context){
        	mDialogContext = context;
        	mDialog = new Dialog(context, Resource.R("R.style.HubLoading"));
            mDialog.setOnCancelListener(new Dialog.OnCancelListener(){
                public void onCancel(DialogInterface dialog){
                }
            });
            // The cancel listener does nothing, so back can close the dialog and only hides it,
            // leaving mDialog kept for reuse.
            mDialog.setCancelable(true);
            mDialog.setContentView(Resource.R("R.layout.hub_native_loader"));
            ProgressBar progress = ((ProgressBar)mDialog.findViewById(Resource.R("R.id.hub_progress")));
            progress.setIndeterminate(true);
            progress.setIndeterminateDrawable(context.getResources().getDrawable(Resource.R("R.drawable.hub_native_loader_progress")));
        }
        mDialog.show();
	}
	public static void closeDialog(){
		// openDialog must have run first, or mDialog is null; the dialog object is kept so a later
		// openDialog with the same context shows it again.
		mDialog.dismiss();

	}

}
