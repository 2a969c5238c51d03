/*
 * Calls a host drives on a channel: doInit with the application context, doCreate with the
 * activity and callback, then lifecycle forwards and game events. Each game event has two forms, a
 * raw JSON string and a parsed parameter object; BaseChannel's string forms parse the JSON and
 * delegate to the parsed forms.
 */
package com.oblarex.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ChannelInterface {

    void doInit(Context context);

    void doCreate(Activity activity, ChannelCallback callback);

    void doStop();

    void doResume();

    void doDestroy();

    void doPause();

    void doRestart();

    void doNewIntent(Intent intent);

    void doActivityResult(int requestCode, int resultCode, Intent data);

    void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void doCreateRole(String param);

    void doEnterGame(String param);

    void doUploadRole(String param);

    void doPay(String param);

    void doCreateRole(RoleParam roleParam);

    void doEnterGame(RoleParam roleParam);

    void doUploadRole(RoleParam roleParam);

    void doPay(PayParam payParam);

    void doLogin();

    void doLogout();

    void doVerifiedInfo();

    void doExit();
}
