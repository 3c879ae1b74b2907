/*
 * Broadcast receiver that tracks screen power in a static flag: screen-off and screen-on intents
 * set screenOn, while null intents and other actions leave it unchanged.
 */
package app.layout2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
    
    /**
     * Starts true, and being static it holds one value shared by every instance and reader.
     */
    public static boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        }
    }
}
