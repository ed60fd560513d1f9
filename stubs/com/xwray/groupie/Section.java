// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of groups with an optional header and footer; the placeholder shows in place of the
 * list while it is empty.
 */
public class Section extends NestedGroup {

    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    @Nullable
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null) groups.add(header);
        // The placeholder shows only while the list holds no groups; Groupie also shows it when
        // the groups it holds have no items.
        if (children.isEmpty() && placeholder != null) {
            groups.add(placeholder);
        } else {
            groups.addAll(children);
        }
        if (footer != null) groups.add(footer);
        return groups;
    }

    @Override
    public int getGroupCount() {
        return visibleGroups().size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return visibleGroups().get(position);
    }

    public void add(@NonNull Group group) {
        List<Item> old = snapshot();
        group.registerGroupDataObserver(this);
        children.add(group);
        // The change is found by diffing the item snapshots taken before and after, where Groupie
        // reports the inserted range directly.
        dispatchChanges(old);
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        List<Item> old = snapshot();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        dispatchChanges(old);
    }

    public void remove(@NonNull Group group) {
        List<Item> old = snapshot();
        if (children.remove(group)) {
            group.unregisterGroupDataObserver(this);
        }
        dispatchChanges(old);
    }

    /**
     * Removes the groups of the list; header, footer and placeholder stay.
     */
    public void clear() {
        List<Item> old = snapshot();
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        dispatchChanges(old);
    }

    /**
     * Replaces the list, animating the rows that stay, move or change.
     */
    public void update(@NonNull Collection<? extends Group> groups) {
        List<Item> old = snapshot();
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        dispatchChanges(old);
    }

    public void setHeader(@NonNull Group group) {
        List<Item> old = snapshot();
        if (header != null) header.unregisterGroupDataObserver(this);
        header = group;
        group.registerGroupDataObserver(this);
        dispatchChanges(old);
    }

    public void removeHeader() {
        if (header == null) return;
        List<Item> old = snapshot();
        header.unregisterGroupDataObserver(this);
        header = null;
        dispatchChanges(old);
    }

    public void setFooter(@NonNull Group group) {
        List<Item> old = snapshot();
        if (footer != null) footer.unregisterGroupDataObserver(this);
        footer = group;
        group.registerGroupDataObserver(this);
        dispatchChanges(old);
    }

    public void removeFooter() {
        if (footer == null) return;
        List<Item> old = snapshot();
        footer.unregisterGroupDataObserver(this);
        footer = null;
        dispatchChanges(old);
    }

    public void setPlaceholder(@NonNull Group group) {
        List<Item> old = snapshot();
        if (placeholder != null) placeholder.unregisterGroupDataObserver(this);
        placeholder = group;
        group.registerGroupDataObserver(this);
        dispatchChanges(old);
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        List<Item> old = snapshot();
        placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
        dispatchChanges(old);
    }
}
