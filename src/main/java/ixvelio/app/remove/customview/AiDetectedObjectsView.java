/*
 * Shows the objects a scan found, split between a People tab and an Other tab. setObjects stores
 * the full result and picks a tab. Picking a tab runs the tab's callback and then refreshObjects.
 * refreshObjects copies the matching objects into the adapter's item list and refreshes their
 * flags, then refreshState rebuilds checkedObjects and the select-all label. Toggles from the
 * adapter go through the wrapper set in setOnObjectSelect, which refreshes this state before the
 * caller hears of them.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.editor.objects.DetectedObjectAdapter;
import app.ui.listeners.ActionClickListener;
import databinding.RemoveobjAiDetectedObjectsViewBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * List of the objects the AI scan found, split into People (tab 0) and Other (tab 1), with a
 * select-all button. objects holds every object found; the adapter shows the current tab's.
 */
public final class AiDetectedObjectsView extends LinearLayout {
    // Placeholder the select-all listener reads before it acts
    public static final int CLASS_INIT = 0;

    public final RemoveobjAiDetectedObjectsViewBinding binding;
    public final DetectedObjectAdapter adapter = new DetectedObjectAdapter();
    // The same adapter under the names the editor screen uses
    public final DetectedObjectAdapter controller = adapter;
    public final DetectedObjectAdapter objectsAdapter = adapter;
    /**
     * The full scan result. The adapter's list only ever holds the subset for the current tab,
     * copied from here by refreshObjects.
     */
    public final ArrayList<DetectObjectModel> objects = new ArrayList<>();
    // The objects of the current tab that are selected
    public final ArrayList<DetectObjectModel> checkedObjects = new ArrayList<>();
    /**
     * Nothing in this class invokes it. It is public so the select-all click listener, which is
     * given this view, can reach it.
     */
    public Function2<? super List<String>, ? super Boolean, Unit> onSelectAll;
    private Function0<Unit> onPeopleSelect;
    private Function0<Unit> onOtherSelect;

    public AiDetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.removeobj_ai_detected_objects_view, this);
        binding = RemoveobjAiDetectedObjectsViewBinding.bind(this);
        binding.rvObjects.setLayoutManager(new LinearLayoutManager(context));
        binding.rvObjects.setAdapter(adapter);
        binding.btnSelectAll.setOnClickListener(new ActionClickListener(this, 0));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is People and any other position is Other. The callback runs before
                // the rebuild, so the rebuild sees any state it changes.
                Function0<Unit> listener = tab.getPosition() == 0 ? onPeopleSelect : onOtherSelect;
                if (listener != null) {
                    listener.invoke();
                }
                refreshObjects();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Shows a new scan result. The People tab is chosen when people were found, else Other.
     */
    public final void setObjects(List<DetectObjectModel> list) {
        objects.clear();
        objects.addAll(list);
        boolean hasPeople = false;
        // The search stops at the first person found, because one is enough to choose the People
        // tab.
        for (DetectObjectModel model : list) {
            if (model.isPerson()) {
                hasPeople = true;
                break;
            }
        }
        // Example: a scan with one person and three cars selects tab 0. A scan with only cars, or
        // an empty list, selects tab 1.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(hasPeople ? 0 : 1);
        // select() on an unselected tab fires onTabSelected, and that rebuilds the list. An
        // already selected tab fires no event, so the list is rebuilt directly. A missing tab also
        // takes the direct path.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        } else {
            refreshObjects();
        }
        // The loading indicator is hidden after every result, including an empty one.
        setLoadingVisibility(false);
    }

    public final void setLoadingVisibility(boolean visible) {
        binding.objectsLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the current tab's objects into the adapter, with their removed and selected state.
     */
    public final void refreshObjects() {
        // getSelectedTabPosition returns -1 when no tab is selected, and that case shows the
        // non-person objects.
        boolean people = binding.tabLayout.getSelectedTabPosition() == 0;
        // The adapter's own list is cleared and refilled in place rather than replaced.
        adapter.getItems().clear();
        for (DetectObjectModel model : objects) {
            if (model.isPerson() == people) {
                adapter.getItems().add(model);
            }
        }
        // Both flag refreshes run on the rebuilt list before notifyDataSetChanged, so the redraw
        // shows the current removed and selected state.
        adapter.refreshRemovedState();
        adapter.refreshSelectedState();
        adapter.notifyDataSetChanged();
        refreshState();
    }

    public final void refreshState() {
        checkedObjects.clear();
        // Only the current tab's items are scanned, so selections on the other tab are not
        // counted.
        for (DetectObjectModel model : adapter.getItems()) {
            if (model.isSelected()) {
                checkedObjects.add(model);
            }
        }
        updateSelectAllButton();
    }

    /**
     * "Deselect all" once every object that can still be removed is selected.
     */
    public final void updateSelectAllButton() {
        List<DetectObjectModel> visible = adapter.getVisibleItems();
        // An empty list counts as not all selected, so the button reads "Select all" and is
        // disabled. Example: three visible items with two selected give "Select all"; with all
        // three selected it reads "Deselect all".
        boolean allSelected = !visible.isEmpty();
        for (DetectObjectModel model : visible) {
            if (!model.isSelected()) {
                allSelected = false;
                break;
            }
        }
        binding.btnSelectAll.setEnabled(!visible.isEmpty());
        binding.btnSelectAll.setText(allSelected ? R.string.removeobj_deselect_all : R.string.removeobj_select_all);
    }

    public final void setOnObjectSelect(Function2<? super String, ? super Boolean, Unit> onObjectSelect) {
        // refreshState runs before the caller's callback, so the caller already sees
        // checkedObjects and the button updated.
        adapter.setOnMaskToggled((maskId, selected) -> {
            refreshState();
            return onObjectSelect.invoke(maskId, selected);
        });
    }

    public final void setOnSelectAll(Function2<? super List<String>, ? super Boolean, Unit> onSelectAll) {
        this.onSelectAll = onSelectAll;
    }

    public final void setOnPeopleSelect(Function0<Unit> onPeopleSelect) {
        this.onPeopleSelect = onPeopleSelect;
    }

    public final void setOnOtherSelect(Function0<Unit> onOtherSelect) {
        this.onOtherSelect = onOtherSelect;
    }
}
