/*
 * Shows a two-frame splash: after 1000 ms it swaps to the second background, and after another
 * 1000 ms it closes itself and opens MainActivity.
 */
package com.oblarex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class SplashActivity extends Activity
{
    private View mLayoutSplash;

    private Handler mHandler;

    /**
     * False until the first tick swaps the background; the second tick sees it true and moves on.
     */
    private boolean mSecondFrameShown;

    /**
     * Back presses are swallowed, so the splash cannot be skipped or closed this way.
     */
    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mLayoutSplash = findViewById(R.id.frame_layout);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (mSecondFrameShown)
                {
                    finish();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
                else
                {
                    mLayoutSplash.setBackgroundResource(R.drawable.game_splash_1);
                    mSecondFrameShown = true;
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy()
    {
        // Dropping pending runnables keeps a queued tick from starting MainActivity after this
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
