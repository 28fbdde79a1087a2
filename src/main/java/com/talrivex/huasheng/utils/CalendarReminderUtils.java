package com.talrivex.huasheng.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminder events in the system calendar (CalendarContract). The caller must hold
 * READ_CALENDAR and WRITE_CALENDAR. Events go to the app's own local calendar account, which is
 * created on first use.
 */
public class CalendarReminderUtils {

    private static final String CALENDARS_NAME = "huasheng";
    private static final String CALENDARS_ACCOUNT_NAME = "huasheng";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "花生提醒";

    /**
     * Id of the app's calendar, creating it if missing; -1 if the provider refuses.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = findCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    private static long findCalendarAccount(Context context) {
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?";
        String[] selectionArgs = {CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE};
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, selection, selectionArgs, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFFFF7859);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A local calendar can only be created as a sync adapter.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Adds an event starting at beginTime (ms) lasting 10 minutes, with a reminder alert at its
     * start. rRule is an RFC 5545 repeat rule such as "FREQ=DAILY;INTERVAL=2;UNTIL=20240601T000000Z",
     * or null for a single event.
     *
     * @return the new event's id (what the clock stores as equipmentId), or -1 on failure
     */
    public static long addCalendarEvent(Context context, String title, String description, long beginTime, String rRule) {
        long calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return -1;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, beginTime);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        if (rRule == null) {
            event.put(CalendarContract.Events.DTEND, beginTime + 10 * 60 * 1000);
        } else {
            // A repeating event has a duration instead of an end time.
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, rRule);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri newEvent = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (newEvent == null) {
            return -1;
        }
        long eventId = ContentUris.parseId(newEvent);

        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            deleteCalendarEvent(context, eventId);
            return -1;
        }
        return eventId;
    }

    /**
     * Deletes the event with this id and its reminders.
     */
    public static void deleteCalendarEvent(Context context, long eventId) {
        ContentResolver resolver = context.getContentResolver();
        String[] selectionArgs = {String.valueOf(eventId)};
        resolver.delete(CalendarContract.Reminders.CONTENT_URI,
                CalendarContract.Reminders.EVENT_ID + " = ?", selectionArgs);
        resolver.delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events._ID + " = ?", selectionArgs);
    }
}
