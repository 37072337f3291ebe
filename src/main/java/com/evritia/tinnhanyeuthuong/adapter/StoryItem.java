/*
 * Holds one story's title and content as loadStories produces them; this class has no accessors.
 */
package com.evritia.tinnhanyeuthuong.adapter;

public class StoryItem {
    String title;

    String content;

    public StoryItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
