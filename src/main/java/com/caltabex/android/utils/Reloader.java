package com.caltabex.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Reloader extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("잠시만 기다려주세요...");
        
        // After 3 seconds, starts the activity named in the "activity" extra and then finishes. If
        // that class cannot be started, it only finishes. The timer's thread then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(Reloader.this, Class.forName(getIntent().getExtras().getString("activity"))));
                } catch(Exception e) {
                }
                
                finish();
                timer.cancel();
            }
        }, 3000);
        
        Log.i("toz", "Reloader");
    }
}
