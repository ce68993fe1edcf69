/*
 * Shows a list of programs supplied as JSON and returns the chosen one to the hosting activity.
 * newInstance puts the JSON string and a flag into arguments; onViewCreated parses them with Gson
 * and fills a ProgramListAdapter, which reports taps back through this fragment as its listener. A
 * tap puts the flag and the program's mediaId on the activity's intent, sets RESULT_OK and
 * finishes the activity.
 */
package com.galdeza.education.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.ProgramListAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RecommentListFragment extends BaseLayoutFragment implements ProgramListAdapter.ProgramActionListener {

    /**
     * Arguments survive fragment re-creation, so the list is parsed again from jsonData every time
     * the view is created.
     */
    public static RecommentListFragment newInstance(String jsonData, int flag) {
        Bundle args = new Bundle();
        args.putString("jsonData", jsonData);
        args.putInt("flag", flag);
        RecommentListFragment fragment = new RecommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.list)
    RecyclerView recyclerView;
    private ProgramListAdapter adapter;
    private String json;
    private List<Program> programs;
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommet_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Without arguments, programs keeps its previous value, null on first creation, and that
        // value is still handed to replaceItems.
        if (getArguments() != null) {
            json = getArguments().getString("jsonData");
            flag = getArguments().getInt("flag");
            // The anonymous TypeToken subclass keeps the List<Program> element type at runtime, so
            // Gson builds Program objects rather than generic maps.
            Type type = new TypeToken<List<Program>>() {}.getType();
            programs = new Gson().fromJson(json, type);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new ProgramListAdapter(getActivity()));
        adapter.setListener(this);
        adapter.replaceItems(programs);
    }

    @Override
    public void onItemClick(int position) {
        // The activity's launching intent is reused as the result data, so its existing extras go
        // back along with flag and mediaId.
        Intent intent = getActivity().getIntent();
        intent.putExtra("flag", flag);
        intent.putExtra("mediaId", adapter.getProgram(position).getMediaId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onLastItemReached() {

    }
}
