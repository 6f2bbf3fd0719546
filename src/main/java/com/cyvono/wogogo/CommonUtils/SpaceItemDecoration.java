package com.cyvono.wogogo.CommonUtils;

/**
 * The same row gap as GuideDetail's SpaceItemDecoration.
 */
public class SpaceItemDecoration extends com.cyvono.wogogo.Function.Fragment.GuideDetail.SpaceItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space);
    }
}
