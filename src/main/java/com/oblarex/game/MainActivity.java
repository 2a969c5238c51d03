/*
 * Hosts the game in a GameWebView and relays between it and the channel layer obtained from
 * ChannelHelper. Page scripts call the OnJsInterface methods, which forward role, entry and
 * payment JSON to the channel. The channel reports login and exit outcomes through
 * ChannelCallback, which loads the game URL, asks for login again or closes the app. Each
 * overridden lifecycle, result and permission callback calls super and then forwards to the
 * channel.
 */
package com.oblarex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.oblarex.channel.BaseChannel;
import com.oblarex.channel.ChannelCallback;
import com.oblarex.channel.ChannelHelper;
import com.oblarex.channel.EntryGame;
import com.oblarex.channel.GameWebView;
import com.oblarex.channel.ResUtils;

public class MainActivity extends Activity
{
    // ===========================================================
    // 变量
    // ===========================================================

    private boolean mIsFirstBackEvent;

    /**
     * Stays false until the channel answers CODE_EXIT_CANCEL and is never reset afterwards, so
     * from then on every back press uses the double-press exit.
     */
    private boolean mIsFinish;

    private BaseChannel mChannelHelper;

    private GameWebView mWebView;

    private Context mContext;

    /**
     * Created while the activity is built on the main thread, so its delayed tasks run there; it
     * is used only to clear mIsFirstBackEvent.
     */
    private Handler mHandler = new Handler();

    private ChannelCallback mCallback = new ChannelCallback()
    {
        @Override
        public void onResult(int statusCode, final String msg)
        {
            switch (statusCode)
            {
                // 登录成功，加载游戏地址
                case ChannelCallback.CODE_LOGIN_SUCCESS:
                    // The view changes are posted with runOnUiThread so they run on the UI thread,
                    // whichever thread delivers the result.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mWebView.setVisibility(View.VISIBLE);
                            // The login message is appended to mGameUrl with no separator added,
                            // so a base ending in "?" with msg "uid=7" loads base?uid=7. The same
                            // string is recorded as the game URL before loading.
                            mWebView.setGameURL(mChannelHelper.mGameUrl + msg);
                            mWebView.loadUrl(mChannelHelper.mGameUrl + msg);
                        }
                    });
                    break;
                // 请求登录
                case ChannelCallback.CODE_LOGIN_FAILED:
                    mChannelHelper.doLogin();
                    break;
                // 切换账号
                case ChannelCallback.CODE_LOGIN_LOGOUT:
                    // On logout the page reloads at its current URL and a fresh login is
                    // requested.
                    mWebView.reload();
                    mChannelHelper.doLogin();
                    break;
                // 退出
                case ChannelCallback.CODE_EXIT_SUCCESS:
                    finish();
                    System.exit(0);
                    break;
                // 请求退出
                case ChannelCallback.CODE_EXIT_CANCEL:
                    // Setting the flag before calling onBackPressed makes this call the first
                    // press of the double-press exit, so the prompt shows at once.
                    mIsFinish = true;
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    private GameWebView.OnJsInterface mOnJsInterface = new GameWebView.OnJsInterface()
    {
        @Override
        public void doCreateRole(String json)
        {
            mChannelHelper.doCreateRole(json);
        }

        @Override
        public void doEnterGame(String json)
        {
            mChannelHelper.doEnterGame(json);
            // The channel receives the raw JSON before it is parsed here. The parsed urlinfo then
            // replaces the WebView's recorded game URL without loading it.
            EntryGame game = new Gson().fromJson(json, EntryGame.class);
            mWebView.setGameURL(game.getUrlinfo());
        }

        @Override
        public void doPay(String json)
        {
            mChannelHelper.doPay(json);
        }

        @Override
        public void doUpdateRole(String json)
        {
            mChannelHelper.doUploadRole(json);
        }
    };

    // ===========================================================
    // 回调
    // ===========================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        mChannelHelper.doActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // Until CODE_EXIT_CANCEL sets mIsFinish, back presses go to the channel's exit flow.
        if (mIsFinish)
        {
            if (!mIsFirstBackEvent)
            {
                mIsFirstBackEvent = true;
                Toast.makeText(mContext, "再按一次退出游戏！", Toast.LENGTH_SHORT).show();
                // A second press within 2000 ms finds the flag still set and exits. After that
                // window the flag clears, and the next press starts the count again.
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mIsFirstBackEvent = false;
                    }
                }, 2000);
            }
            else
            {
                finish();
                super.onBackPressed();
                System.exit(0);
            }
        }
        else
        {
            ChannelHelper.getInstance().doExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_main);

        mWebView = findViewById(R.id.web_view);
        mWebView.setActivity(this);
        mWebView.setOnJsInterface(mOnJsInterface);

        mChannelHelper = ChannelHelper.getInstance();

        // The background drawable is looked up through ResUtils by the name held in mGameBg, not
        // by a compiled resource id.
        findViewById(R.id.game_layout).setBackgroundResource(ResUtils.getResById(this, mChannelHelper.mGameBg, "drawable"));

        // With an empty URL the WebView stays unloaded until CODE_LOGIN_SUCCESS supplies one.
        if (!mChannelHelper.mGameUrl.isEmpty())
        {
            mWebView.setGameURL(mChannelHelper.mGameUrl);
            mWebView.loadUrl(mChannelHelper.mGameUrl);
        }

        // doCreate comes after mWebView is assigned and wired, since the callback handed over here
        // dereferences mWebView.
        mChannelHelper.doCreate(this, mCallback);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mChannelHelper.doDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        mChannelHelper.doNewIntent(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mChannelHelper.doPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mChannelHelper.doRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        mChannelHelper.doRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mChannelHelper.doResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mChannelHelper.doStop();
    }
}
