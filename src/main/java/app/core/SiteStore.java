/*
 * Keeps the home grid's site list. A raw JSON resource is parsed lazily into entries, and removals
 * are stored as a set of urls in preferences instead of editing the list. getSites returns a fresh
 * filtered list on every call, so callers may change it. remove adds a url to the set and commits
 * it synchronously. all and remove are synchronized on the store, while getSites reads the
 * preference set outside the lock.
 */
package app.core;

import android.content.SharedPreferences;

import com.deerbrowser.incognito.fast.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class SiteStore {

    // The raw file is parsed once; getSites filters it by the removed urls on each call.
    private List<SiteEntry> all;

    public List<SiteEntry> getSites() {
        Set<String> removed = AppHost.prefs().getStringSet("removed", Collections.emptySet());
        List<SiteEntry> sites = new ArrayList<>();
        for (SiteEntry site : all()) {
            if (!removed.contains(site.getUrl())) {
                sites.add(site);
            }
        }
        return sites;
    }

    private synchronized List<SiteEntry> all() {
        if (all == null) {
            List<SiteEntry> parsed = new ArrayList<>();
            try (InputStream in = AppHost.getApp().getResources().openRawResource(R.raw.st)) {
                // The \A delimiter makes next() return the whole stream as one token, which is
                // then parsed as a single JSON array.
                JSONArray rows = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Every row needs name, url, type and open. A missing key throws
                    // JSONException, which becomes an IllegalStateException and leaves all null,
                    // so the next call parses again.
                    parsed.add(new SiteEntry(row.getString("name"), row.getString("url"), row.getInt("type"), row.getString("open")));
                }
            } catch (java.io.IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
            all = parsed;
        }
        return all;
    }

    public synchronized boolean remove(SiteEntry site) {
        SharedPreferences prefs = AppHost.prefs();
        Set<String> removed = new HashSet<>(prefs.getStringSet("removed", Collections.emptySet()));
        // The set is copied because the one returned by getStringSet must not be modified. add
        // returns false for a url that is already removed; the && then skips the write and the
        // method reports false.
        return removed.add(site.getUrl()) && prefs.edit().putStringSet("removed", removed).commit();
    }
}
