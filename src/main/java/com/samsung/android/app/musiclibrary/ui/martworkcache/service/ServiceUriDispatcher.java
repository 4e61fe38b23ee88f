/*
 * Chooses which ServiceArtworkLoader handles a Uri by matching its string against the regexes of
 * the registered loaders, and falls back to the default loader when none are registered or none
 * match. Each entry pairs a loader with an enabled flag that setEnableLoader can change; getLoader
 * returns the pair without checking that flag. All access to the list and to the cached pattern
 * goes through lock.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceUriDispatcher {
    private final ArrayList<Pair<SyncServiceArtworkLoader.ServiceArtworkLoader, Boolean>> loaders = new ArrayList<>();
    private final Object lock = new Object();
    private Pattern pattern;
    private static final String TAG = "ArtWork" + ServiceUriDispatcher.class.getSimpleName();
    private final SyncServiceArtworkLoader.ServiceArtworkLoader defaultLoader;

    public ServiceUriDispatcher(SyncServiceArtworkLoader.ServiceArtworkLoader defaultLoader) {
        this.defaultLoader = defaultLoader;
    }

    /**
     * Joins the regexes as (r1)|(r2)|..., drops the trailing bar and caches the result until
     * registerLoader clears it. Group i then belongs to loader i-1, which holds only if no
     * registered regex has capturing groups of its own.
     */
    private void rebuildPattern() {
        if (this.pattern == null) {
            StringBuilder sb = new StringBuilder();

            for (Pair<SyncServiceArtworkLoader.ServiceArtworkLoader, Boolean> pair : this.loaders) {
                sb.append('(');
                sb.append(pair.first.uriRegexp());
                sb.append(')');
                sb.append('|');
            }

            this.pattern = Pattern.compile(sb.substring(0, sb.length() - 1));
        }

    }

    public Pair<SyncServiceArtworkLoader.ServiceArtworkLoader, Boolean> getLoader(Uri uri) {
        synchronized (this.lock) {
            if (this.loaders.size() == 0) {
                return Pair.create(this.defaultLoader, true);
            } else {
                this.rebuildPattern();
                Matcher matcher = this.pattern.matcher(uri.toString());
                // matches() needs the whole Uri string to fit one alternative; a partial match
                // goes to the default loader.
                if (!matcher.matches()) {
                    return Pair.create(this.defaultLoader, true);
                } else {
                    // The first non-null group wins, so earlier registrations take priority when
                    // several regexes match.
                    for (int i = 1; i < this.loaders.size() + 1; ++i) {
                        if (matcher.group(i) != null) {
                            return this.loaders.get(i - 1);
                        }
                    }

                    return Pair.create(this.defaultLoader, true);
                }
            }
        }
    }

    public void registerLoader(SyncServiceArtworkLoader.ServiceArtworkLoader loader) {
        synchronized (this.lock) {
            this.loaders.add(Pair.create(loader, true));
            // Forces rebuildPattern to include the new regex on the next lookup.
            this.pattern = null;
        }
    }

    public void setEnableLoader(SyncServiceArtworkLoader.ServiceArtworkLoader loader, boolean enabled) {
        synchronized (this.lock) {
            for (int i = 0; i < this.loaders.size(); ++i) {
                Pair<SyncServiceArtworkLoader.ServiceArtworkLoader, Boolean> pair = this.loaders.get(i);
                if (pair.first == loader) {
                    // Pair is immutable, so the entry is replaced; only the first identical loader
                    // changes, and the pattern stays valid because the regexes are unchanged.
                    this.loaders.set(i, Pair.create(pair.first, enabled));
                    break;
                }
            }

        }
    }
}
