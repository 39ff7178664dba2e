/*
 * Runs the blocking balance lookup for one user id off the UI thread and hands the integer result
 * to whoever waits on get().
 */
package com.caltabex.android.iap.lebi;

import android.os.AsyncTask;
import android.util.Log;

public class BalanceAsyncTask extends AsyncTask<Object, Object, Integer> {

	private String daldavelId;

	BalanceAsyncTask(String daldavelId) {
		super();
		this.daldavelId = daldavelId;
	}

	@Override
	protected Integer doInBackground(Object... arg0) {
			int balance = Payment.iapRequestBalance(daldavelId);
			Log.d("toz", ">> Lebi Payment.doInBackground daldavelId=" + daldavelId
					+ ", balance=" + balance);
			return balance;
	}
}
