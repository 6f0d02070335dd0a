/*
 * Checks the orders table of ApplicationHelper's Room database. The purchase token must be unique
 * and not null, and a refused insert leaves no row. Lookups by a null uuid or an unknown token
 * find nothing, and clearAllTables removes every order.
 */
package org.cocos2dx.javascript.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import org.cocos2dx.javascript.ApplicationHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The orders table, as the app's start builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayDatabaseTest {

    private GooglePayDatabase database() {
        return ApplicationHelper.instance(RuntimeEnvironment.getApplication()).getGooglePayDatabase();
    }

    @Test
    public void duplicateOrNullTokenIsRefusedAndLeavesNoRow() {
        GooglePayDao dao = database().googlePayDao();
        dao.insertOrder(new GooglePayOrder("token", "first"));
        // A second row with the same token throws, so the token acts as a unique key and the first
        // row's uuid stays.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertOrder(new GooglePayOrder("token", "second")));
        // A null token is refused as well, so every stored order has a token.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertOrder(new GooglePayOrder(null, "second")));
        // Neither refused insert left a row under "second".
        assertTrue(dao.queryOrderList("second").isEmpty());
        assertEquals("first", dao.queryOrderByToken("token").getUserUuid());
    }

    @Test
    public void nullUuidAndUnknownTokenMatchNothing() {
        GooglePayDao dao = database().googlePayDao();
        dao.insertOrder(new GooglePayOrder("no-uuid", null));
        // A query for a null uuid finds nothing, not even the row stored with a null uuid.
        assertTrue(dao.queryOrderList(null).isEmpty());
        // An unknown token gives null rather than throwing.
        assertNull(dao.queryOrderByToken("unknown"));
    }

    @Test
    public void clearAllTablesEmptiesTheOrders() {
        GooglePayDatabase database = database();
        database.googlePayDao().insertOrder(new GooglePayOrder("a", "player"));
        database.clearAllTables();
        // Same database object after clearing: the DAO still works and finds no rows.
        assertTrue(database.googlePayDao().queryOrderList("player").isEmpty());
    }
}
