/*
 * A named category with its list of ClassificationHeaderItem entries. The no-argument constructor
 * leaves both fields null for filling through setters, while the other sets both at once, taking
 * the list first and then the name.
 */
package com.galdeza.education.model;

import java.util.List;

public class ClassificationHeader {
    private String name;
    private List<ClassificationHeaderItem> catItem;

    public ClassificationHeader(List<ClassificationHeaderItem> catItem, String name){
        this.catItem = catItem;
        this.name = name;
    }

    public ClassificationHeader(){}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ClassificationHeaderItem> getCatItem() {
        return catItem;
    }

    public void setCatItem(List<ClassificationHeaderItem> catItem) {
        this.catItem = catItem;
    }
}
