/*
 * A tree-section menu action that passes a click on to the first sub-action the current user may
 * use, and lets icon layers decorate both its own collapse icon and its sub-actions' icons.
 * Sub-actions are kept in insertion order, each with an optional restricted point, and
 * actionPerformed asks Privileges for the level of each point in that order. decorateIcon records
 * a Layer that is applied only to sub-actions added after it, so layers should be registered
 * before addSubAction is called.
 */
package com.ur.g5.settingstab;

import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.security.RestrictedPoint;
import com.ur.resources.ImageResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.extensible.Layer;
import com.ur.util.swing.EmptyIcon;
import com.ur.util.swing.LayeredIcon;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * An action for tree sections
 * 
 */
class SectionAction extends AbstractActionDefinition {

    private final Privileges privileges;
    /**
     * Layers registered through decorateIcon; each one is applied to the icon of every sub-action
     * added afterwards.
     */
    private final List<Layer> layers = new ArrayList<>();
    /**
     * Used in place of the plain collapse image whenever that image is set as SMALL_ICON, so the
     * section's icon is one that the layers can decorate.
     */
    private final Icon collapsedIcon = new LayeredIcon(ImageResource.menuCollapse());
    /**
     * Insertion order matters because actionPerformed tries sub-actions in the order they were
     * added; a null restricted point marks a sub-action with no restriction.
     */
    private final LinkedHashMap<Action, RestrictedPoint<LockablePrivilegeLevel>> subActionRestrictedPoints =
            new LinkedHashMap<Action, RestrictedPoint<LockablePrivilegeLevel>>();

    SectionAction(final Privileges privileges, final String title, final String name) {
        this.privileges = privileges;
        init(title, name);
    }

    private void init(final String title, final String name) {
        putValue(AbstractAction.NAME, title);
        putValue("InternalName", name);
    }

    @Override
    public void putValue(final String key, Object newValue) {

        // Replace the default menu icon so we can decorate it ourselves
        if (AbstractAction.SMALL_ICON.equals(key) && ImageResource.menuCollapse().equals(newValue)) {
            newValue = collapsedIcon;
        }
        super.putValue(key, newValue);
    }

    void decorateIcon(final Layer layer) {
        decorateExpandIcon(layer);

        layers.add(layer);
    }

    private void decorateExpandIcon(final Layer layer) {
        // The label is built around the shared collapsedIcon and tagged with this section's
        // InternalName before the layer receives it.
        final JLabel expandLabel = new JLabel(collapsedIcon);
        expandLabel.putClientProperty("InternalName", this.getValue("InternalName"));
        layer.decorate(expandLabel);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Only the first sub-action whose level is ALLOWED runs, and a null restricted point
        // counts as ALLOWED; if none is allowed, the event is dropped. For example, with A locked
        // and B unrestricted, only B runs.
        for (final Map.Entry<Action, RestrictedPoint<LockablePrivilegeLevel>> entry : subActionRestrictedPoints
                .entrySet()) {
            LockablePrivilegeLevel lockablePrivilegeLevel = LockablePrivilegeLevel.ALLOWED;
            final RestrictedPoint<LockablePrivilegeLevel> restrictedPoint = entry.getValue();
            if (restrictedPoint != null) {
                lockablePrivilegeLevel = privileges.getPrivilege(restrictedPoint).getLevel();
            }
            if (lockablePrivilegeLevel == LockablePrivilegeLevel.ALLOWED) {
                entry.getKey().actionPerformed(e);
                break;
            }
        }
    }

    void addSubAction(final Action action, final RestrictedPoint<LockablePrivilegeLevel> restrictedPointForAction) {
        subActionRestrictedPoints.put(action, restrictedPointForAction);

        applySubActionLayers(action);
    }

    private void applySubActionLayers(final Action action) {
        // A sub-action without an icon gets a 16x16 empty icon, so the layers still have an icon
        // to work on.
        Icon originalIcon = (Icon) action.getValue(AbstractAction.SMALL_ICON);
        if (originalIcon == null) {
            originalIcon = new EmptyIcon(16, 16);
        }
        final JLabel actionIconLabel = new JLabel(new LayeredIcon(originalIcon));
        actionIconLabel.putClientProperty("InternalName", action.getValue("InternalName"));

        for (final Layer layer : layers) {
            layer.decorate(actionIconLabel);
        }

        // The sub-action's SMALL_ICON becomes the label's icon as it stands after every layer has
        // decorated it.
        action.putValue(AbstractAction.SMALL_ICON, actionIconLabel.getIcon());
    }

    Action[] getSubActions() {
        // The array is in insertion order, which is the same order actionPerformed tries them in.
        return subActionRestrictedPoints.keySet().toArray(new Action[] {});
    }
}
