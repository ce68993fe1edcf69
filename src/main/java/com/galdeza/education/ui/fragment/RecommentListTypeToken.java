/*
 * Subclasses Gson's TypeToken to capture the generic type List<Program>, which a plain class
 * literal cannot express, for deserializing JSON into a list.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.Program;

import java.util.List;

class RecommentListTypeToken extends com.google.gson.reflect.TypeToken<List<Program>> {
    final RecommentListFragment fragment;

    RecommentListTypeToken(RecommentListFragment target) {
        fragment = target;
    }
}
