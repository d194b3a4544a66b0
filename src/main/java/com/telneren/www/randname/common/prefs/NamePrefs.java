/*
 * Keeps groups and names as JSON strings in the shared preference file and rewrites them through
 * the setGroupList overloads. The string overloads store the text as given, and the list overload
 * serializes the list with JacksonFactory. The two update overloads read the stored groups back as
 * a List of GroupMO, change the entries whose getIdx matches, and store the whole list again. All
 * writes use apply, which updates memory at once, so a getGroupList right after a set already
 * returns the new value.
 */
package com.telneren.www.randname.common.prefs;

import android.content.Context;

import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.JacksonFactory;

import java.util.Iterator;
import java.util.List;

public class NamePrefs {
    public static final String PREF_KEY_GROUPS = "PREF_KEY_GROUPS";
    public static final String PREF_KEY_NAMES = "PREF_KEY_NAMES";
    public static String PREF_DEFAULT_GROUPS = "";
    public static String PREF_DEFAULT_NAMES = "";

    public static String getGroupList(Context c) {
        return c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_GROUPS, PREF_DEFAULT_GROUPS);
    }

    public static String getNameList(Context c) {
        return c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_NAMES, PREF_DEFAULT_NAMES);
    }
    /**
     * Resets the stored value to the empty default string; the names counterpart below does the
     * same for names.
     */
    public static void initGroups(Context c) {
        setGroupList(c, PREF_DEFAULT_GROUPS);
    }

    public static void initNames(Context c) {
        setNameList(c, PREF_DEFAULT_NAMES);
    }

    public static void setGroupList(Context c, String json) {
        c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_GROUPS, json).apply();
    }

    public static void setNameList(Context c, String json) {
        c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_NAMES, json).apply();
    }

    public static void setGroupList(Context c, List<GroupMO> list) {
        setGroupList(c, JacksonFactory.create().toJson(list));
    }

    /**
     * Replaces the name list of every group whose idx matches, since the loop does not stop at the
     * first match; with no match the groups are saved back unchanged. The stored string must be a
     * JSON list of GroupMO for this to work.
     */
    public static void setGroupList(Context c, GroupMO grp, List<NameMO> list) {
        CollectionType type = TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class);
        List<GroupMO> grps = JacksonFactory.create().fromJson(getGroupList(c), type);

        Iterator<GroupMO> iter = grps.iterator();
        while(iter.hasNext()) {
            GroupMO item = iter.next();
            if(item.getIdx() == grp.getIdx()) {
                item.setList(list);
            }
        }
        setGroupList(c, JacksonFactory.create().toJson(grps));
    }

    /**
     * Replaces only the first group whose idx matches with g as a whole object; any later group
     * with the same idx keeps its old data.
     */
    public static void setGroupList(Context c, GroupMO g) {
        CollectionType type = TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class);
        List<GroupMO> groups = JacksonFactory.create().fromJson(getGroupList(c), type);

        for(int i = 0; i < groups.size(); i++) {
            GroupMO grp = groups.get(i);
            if(grp.getIdx() == g.getIdx()) {
                groups.set(i, g);
                break;
            }
        }

        setGroupList(c, JacksonFactory.create().toJson(groups));
    }
}
