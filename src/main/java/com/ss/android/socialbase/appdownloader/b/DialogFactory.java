/*
 * Declares one factory method that builds an object from a Context and a title.
 */
package com.ss.android.socialbase.appdownloader.b;

import android.content.Context;

public interface DialogFactory {


    public android.support.v4.app.f.b create(Context context, String title);

}
