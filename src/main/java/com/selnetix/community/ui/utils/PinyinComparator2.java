/*
 * Sorts members by their sort letters and puts "#" after every letter.
 */
package com.selnetix.community.ui.utils;

import com.selnetix.community.model.SortGroupModel;

import java.util.Comparator;

/**
 * Orders members by sort letter, with "#" last.
 */
public class PinyinComparator2 implements Comparator<SortGroupModel> {

    @Override
    public int compare(SortGroupModel o1, SortGroupModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        // This check comes before compareTo because "#" sorts before "A" in plain string order.
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
