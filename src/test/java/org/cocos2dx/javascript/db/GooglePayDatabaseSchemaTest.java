/*
 * Writes a database file under the app's database name, at version 1 and with a GooglePayOrder
 * table of other columns, before the app opens it. The test then checks that Room refuses the file
 * with an IllegalStateException instead of using it.
 */
package org.cocos2dx.javascript.db;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.cocos2dx.javascript.ApplicationHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's orders file, written by another schema before the app first opens it (its own process).
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayDatabaseSchemaTest {

    @Test
    public void fileWithAnotherOrdersTableIsRefused() {
        Application application = ApplicationHelper.getApplication();
        File file = application.getDatabasePath("googlepay_database");
        file.getParentFile().mkdirs();
        // Deleting first leaves only the table written below, with nothing from an earlier run.
        file.delete();
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(file, null);
        other.execSQL("CREATE TABLE GooglePayOrder (purchaseToken TEXT, userUuid TEXT)");
        other.setVersion(1);
        other.close();

        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> ApplicationHelper.instance(application).getGooglePayDatabase().googlePayDao().queryOrderList("player"));
        // The actual message is the assertion message, so a failure shows what Room said instead.
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Room cannot verify the data integrity"));
    }
}
