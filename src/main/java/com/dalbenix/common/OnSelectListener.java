/*
 * Receives what the user picked from a list of Selectors, or asked to delete from it. A Selector is
 * one entry: the text it shows and a tag naming the group it belongs to. A ListBundle carries the
 * groups of a list dialog, one group under each tab name; withNames makes each name a tab whose
 * group holds that name as its one entry.
 */
package com.dalbenix.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface OnSelectListener {

    void onSelect(Selector selector);

    void onDelete(Selector selector);

    class Selector implements Serializable {
        private final String text;
        private final String tag;

        public Selector(String text, String tag) {
            this.text = text;
            this.tag = tag;
        }

        public String getText() {
            return text;
        }

        public String getTag() {
            return tag;
        }
    }

    class ListBundle implements Serializable {
        private List<String> names;
        private List<List<Selector>> selectorLists = new ArrayList<>();

        public ListBundle withNames(List<String> names) {
            this.names = names;
            for (String name : names) {
                List<Selector> selectors = new ArrayList<>();
                selectors.add(new Selector(name, name));
                selectorLists.add(selectors);
            }
            return this;
        }

        public List<String> getNames() {
            return names;
        }

        public List<List<Selector>> getSelectorLists() {
            return selectorLists;
        }
    }
}
