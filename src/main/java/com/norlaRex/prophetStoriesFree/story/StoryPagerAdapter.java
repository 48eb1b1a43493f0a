package com.norlaRex.prophetStoriesFree.story;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the pages of the story.
 *
 */
public class StoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * count is the story's highest page_number; storyId is passed to every page.
     */
    int count, storyId;

    public StoryPagerAdapter(FragmentManager fm, int count, int storyId) {
        super(fm);
        this.count = count;
        this.storyId = storyId;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Return a StorySectionFragment with the story id and the
        // 1-based page number as its arguments.
        Fragment fragment = new StorySectionFragment();
        Bundle args = new Bundle();
        args.putInt("STORY_ID", storyId);
        // Pager positions start at 0 and page_number starts at 1, so position 0 loads page 1.
        args.putInt("POSITION", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

}
