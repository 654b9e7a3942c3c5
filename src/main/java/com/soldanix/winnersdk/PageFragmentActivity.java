/*
 * Builds one page of the login pager as a fragment whose whole view is a single centred black
 * TextView. newInstance stores the page's position and title in the fragment's arguments bundle,
 * and onCreateView reads the title back from there. Pages must therefore be made through
 * newInstance, because the plain constructor leaves no arguments to read.
 */
package com.soldanix.winnersdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the login pager: it shows its login's title.
 */
public class PageFragmentActivity extends Fragment {
	static final String ARG_POSITION = "position";
	static final String ARG_TITLE = "title";

	public static PageFragmentActivity newInstance(int position, String strTitle) {
		PageFragmentActivity fragment = new PageFragmentActivity();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		args.putString(ARG_TITLE, strTitle);
		// Android keeps a fragment's arguments when it recreates the fragment, so the title
		// survives that, unlike a value held in a field.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tvTitle = new TextView(getActivity());
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setTextColor(getResources().getColor(R.color.black));
		tvTitle.setText(getArguments().getString(ARG_TITLE));
		return tvTitle;
	}
}
