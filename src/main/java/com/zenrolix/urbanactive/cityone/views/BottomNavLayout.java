/*
 * Implements a bottom navigation bar that inflates the home_bottom_nav binding and keeps four tab
 * views in a list whose order matches the ViewPager pages. The tab for the selected page is
 * highlighted through its activated state. Clicks go through onClick, which blocks two tabs for
 * guest users; otherwise it moves the pager to the clicked tab's index and then notifies the
 * optional OnNavItemClickListener. Page changes come back through onPageSelected, which re-marks
 * the tabs. Pager sync needs setViewPager to have been called first.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.HomeBottomNavBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GuestLimitationFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Custom bottom nav bar layout that connects with viewpager. It also handles the visual state of the nav items. See home_bottom_nav layout for details. 
 */
public class BottomNavLayout extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private static final String TAG = "BottomNavLayout";
	private HomeBottomNavBinding binding;
	private ViewPager viewPager;
	/**
	 * Tabs in pager order: find a car, my trips, my info, help; a tab's list index is the page it
	 * selects.
	 */
	private List<View> navItems;
	private OnNavItemClickListener onNavItemClickListener;
	private ConfigManager configManager;
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	@Override
	public void onPageSelected(int position) {
		LogManager.d(TAG, "pager pos: " + position);
		for (int i = 0; i < navItems.size(); i++) {
			if (i == position) {
				navItems.get(i).setActivated(true);
			} else {
				navItems.get(i).setActivated(false);
			}
		}
		binding.navKeyfob.setActivated(false);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onClick(final View v) {
		// If the current user is guest mode, we launch some kind of limitation screen here
		if ("guest".equals(GMPreferenceHelper.getRole()) && (v == binding.navMytrips || v == binding.navMyinfo)) {
			GuestLimitationFragment.show((AppCompatActivity) getContext());
		} else {
			// regular logic here
			int index = -1;
			for (int i = 0; i < navItems.size(); i++) {
				if (navItems.get(i) == v) {
					index = i;
					break;
				}
			}
			if (viewPager != null && viewPager.getCurrentItem() != index) {
				viewPager.setCurrentItem(index);
			}
			if (onNavItemClickListener != null) {
				onNavItemClickListener.onBottomNavItemClick(v);
			}
		}
	}

	public BottomNavLayout(final Context context) {
		super(context);
		init(context);
	}

	public BottomNavLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BottomNavLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public BottomNavLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
	private void init(final Context context) {
		if (isInEditMode()) return;
		
		navItems = new LinkedList<>();
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_bottom_nav, this, true);
		// The gig mode flag goes into the binding before the tabs are collected; in cleaner mode
		// the my info tab shows the answers string.
		binding.setGigMode(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.GIG);

		if (DataProviderApplication.getConfigManager().isCleanerMode()) {
			binding.navMyinfo.setText(R.string.kAnswers);
		}

		navItems.add(binding.navFindacar);
		navItems.add(binding.navMytrips);
		navItems.add(binding.navMyinfo);
		navItems.add(binding.navHelp);
		configManager = DataProviderApplication.getConfigManager();
		binding.setConfigManager(configManager);
		binding.executePendingBindings();
		
		for (View view : navItems) {
			view.setOnClickListener(this);
			// When tab titles are turned off, each text tab loses its text and gets only top
			// padding of spacing_normal.
			if (view instanceof TextView && !configManager.isFeatureIncludeTabTitle()) {
				((TextView) view).setText(null);
				view.setPadding(0, getResources().getDimensionPixelSize(R.dimen.spacing_normal), 0, 0);
			}
		}
		
		// The first tab starts active, matching a pager at page 0 before any onPageSelected call.
		binding.navFindacar.setActivated(true);
		
		ViewGroup rootView = (ViewGroup) binding.getRoot();
		// Without key fob support, the fob button and its spacing view are removed from the root.
		// The binding still holds the button, so the fob setters below act on a detached view.
		if (!configManager.isSupportKeyFob()) {
			rootView.removeView(binding.navKeyfob);
			rootView.removeView(binding.navKeyfobSpacing);
		}
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		this.viewPager.addOnPageChangeListener(this);

	}

	public void setKeyFobOnClickLister(OnClickListener listener) {
		binding.navKeyfob.setOnClickListener(listener);
	}
	
	public void setFobActivated(boolean activated) {
		binding.navKeyfob.setActivated(activated);
	}
	
	public void setOnNavItemClickListener(OnNavItemClickListener onNavItemClickListener) {
		this.onNavItemClickListener = onNavItemClickListener;
	}
	
	public interface OnNavItemClickListener {
		void onBottomNavItemClick(View view);
	}
	
	public ImageButton getKeyFobBtn() {
		return binding.navKeyfob;
	}
	
	public HomeBottomNavBinding getBinding() {
		return binding;
	}

	/**
	 * Acts as if the find a car tab was tapped, ignoring the passed view, so the pager moves to
	 * page 0 and the listener receives that tab.
	 */
	public void reserveClicked(View view) {
		onClick(binding.navFindacar);
	}
}
