/*
 * Supplies the home screen's seven ambient sounds as name-and-URI pairs, in card order, from one
 * enum instance.
 */
package com.seldelix.new_tol_173.common;

import com.seldelix.new_tol_173.entitys.MusicEntity;

import java.util.Arrays;
import java.util.List;

/** The seven sounds of the 首页 cards, in the cards' order. */
public enum MusicSource {
    INSTANCE;

    /**
     * Prefix that each resource name is appended to, forming an android.resource URI.
     */
    private static final String RAW = "android.resource://com.max.yszy/raw/";

    public List<MusicEntity> getMusicList() {
        // Each call builds a new fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(new MusicEntity("溪流", RAW + "stream"), new MusicEntity("下雨", RAW + "rain"),
                new MusicEntity("刮风", RAW + "wind"), new MusicEntity("打雷", RAW + "thunder"),
                new MusicEntity("虫鸣", RAW + "insect"), new MusicEntity("动物", RAW + "animal"),
                new MusicEntity("海浪", RAW + "wave"));
    }
}
