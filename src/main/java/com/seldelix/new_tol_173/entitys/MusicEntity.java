/*
 * Immutable pair of a sound's display name and its playable URI, as MusicSource builds them.
 */
package com.seldelix.new_tol_173.entitys;

public class MusicEntity {
    private final String name;
    private final String url;

    public MusicEntity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
