// Stand-in for the QuickSDK channel SDK: its Application.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
