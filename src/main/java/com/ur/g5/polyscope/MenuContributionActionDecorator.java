/*
 * Wraps the actions of menu contributions so that each one is locked behind a privilege, then lays
 * the resulting components out in a holder that uses GridBagLayout. addToGrid puts each
 * contribution in the column given by its priority after decorate has wrapped its action. Overlay
 * actions are wrapped in InterceptedOverlayAction and paired with an OverlayPrivilegeRestriction,
 * so enabling a restrictive overlay on one action restricts every other registered overlay action.
 * Each decorated action is registered with Privileges under a name derived from the innermost
 * wrapped action and then passed to LockActionCreator. The two static collections are shared by
 * all restriction objects and are reset whenever an instance is constructed, so family members and
 * overlay registrations must come after construction.
 */
package com.ur.g5.polyscope;

import com.ur.injection.Builder;
import com.ur.polyscope.security.CompositePrivilegeRestriction;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.security.RestrictedPoint;
import com.ur.polyscope.security.UserAccessState;
import com.ur.polyscope.viewfacade.security.PrivilegeChangeNotifier;
import com.ur.security.Privilege;
import com.ur.security.PrivilegeImpl;
import com.ur.swing.FlipManager;
import com.ur.swing.InterceptableAction;
import com.ur.swing.extensible.MenuExtension;

import gui.main.MainPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Action;
import javax.swing.JComponent;

@Singleton
public class MenuContributionActionDecorator {
    private final Privileges privileges;
    private final LockActionCreator actionForPrivilegeDecorator;
    private final Builder builder;
    private final PrivilegeChangeNotifier privilegeChangeNotifier;

    /**
     * Every overlay action decorated so far. Each OverlayPrivilegeRestriction scans this set to
     * see whether some other overlay is restricting. Because it is a set, decorating the same
     * overlay action twice stores it once.
     */
    private static Set<MenuExtension.OverlayAction> interceptedActions;
    /**
     * Overlay actions registered through addFamilyMember. While any member has its overlay
     * enabled, a member is not restricted by other overlays. A list, so the same action can appear
     * more than once.
     */
    private static List<MenuExtension.OverlayAction> familyActionList;

    @Inject
    public MenuContributionActionDecorator(final Privileges privileges,
                                           final LockActionCreator actionForPrivilegeDecorator,
                                           final Builder builder,
                                           final PrivilegeChangeNotifier privilegeChangeNotifier) {
        this.privileges = privileges;
        this.actionForPrivilegeDecorator = actionForPrivilegeDecorator;
        this.builder = builder;
        this.privilegeChangeNotifier = privilegeChangeNotifier;

        // Replaces both shared collections, which drops any actions registered through an earlier
        // instance.
        initStatics();
    }

    private static void initStatics() {
        interceptedActions = new HashSet<>();
        familyActionList = new ArrayList<>();
    }

    /**
     * The restriction here never restricts, so overlay actions can only be locked by the overlay
     * restriction added in decorate.
     */
    void addToGrid(JComponent component, Collection<MenuExtension.MenuContribution> contributions) {
        addToGrid(component, contributions, (userAccessState) -> false);
    }

    void addToGrid(
            final JComponent component,
            final Collection<MenuExtension.MenuContribution> contributions,
            final PrivilegeRestriction restriction) {

        // Checked before the loop as well as per contribution, so a holder with the wrong layout
        // is rejected even when the collection is empty.
        if (!(component.getLayout() instanceof GridBagLayout)) {
            throw new IllegalArgumentException("Menu buttons holder should have grid bag layout");
        }

        for (MenuExtension.MenuContribution each : contributions) {
            addToGrid(component, each, restriction);
        }
    }

    void addToGrid(
            final JComponent component,
            final MenuExtension.MenuContribution contribution,
            final PrivilegeRestriction restriction) {

        if (!(component.getLayout() instanceof GridBagLayout)) {
            throw new IllegalArgumentException("Menu buttons holder should have grid bag layout");
        }

        // gridx is the priority and gridy is 0, so all contributions sit in one row ordered left
        // to right by priority. For example, priorities 2 and 5 land in columns 2 and 5. The
        // weights are zero and the fill is BOTH.
        final GridBagConstraints constraints =
                new GridBagConstraints(contribution.getPriority(), 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);

        // The action is decorated before the component is built, so the component is bound to the
        // locked action rather than the raw one.
        JComponent decoratedComponent = contribution.createComponent(decorate(contribution.contribution, restriction));
        decoratedComponent.addKeyListener(new KeyEventsSuppressor());
        component.add(decoratedComponent, constraints);
    }

    /**
     * An overlay action returns its locked wrapper. Any other InterceptableAction is wrapped and
     * registered with only the caller's restriction, and the action passed in is returned. Any
     * other Action is returned as it is.
     */
    public Action decorate(Action action, PrivilegeRestriction restriction) {

        if (action instanceof MenuExtension.OverlayAction) {
            return decorate((MenuExtension.OverlayAction)action, restriction);
        } else if (action instanceof InterceptableAction) {
            decorate(new WrappedAction((InterceptableAction) action), new PrivilegeRestriction[] { restriction });
        }

        return action;
    }

    private Action decorate(MenuExtension.OverlayAction action, PrivilegeRestriction restriction) {
        // The wrapper mirrors the overlay's properties and reports changes to overlayEnabled,
        // which the overlay restriction depends on.
        InterceptedOverlayAction interceptedOverlayAction = wrapOverlayAction(action);
        OverlayPrivilegeRestriction overlayRestriction = new OverlayPrivilegeRestriction(interceptedOverlayAction);

        // The caller's restriction and the overlay restriction are combined into one composite
        // below.
        return decorate(interceptedOverlayAction, new PrivilegeRestriction[] { restriction, overlayRestriction });
    }

    private Action decorate(InterceptableAction action, PrivilegeRestriction[] restrictions) {

        // An empty array leaves the action unlocked and unregistered; the callers shown here
        // always pass one or two entries.
        if (restrictions.length == 0) {
            return action;
        }

        CompositePrivilegeRestriction compositeRestriction = new CompositePrivilegeRestriction(restrictions);
        Privilege<LockablePrivilegeLevel> privilege = createLockablePrivilege(compositeRestriction);
        // The point's name comes from getActionName, so any wrapper around the same underlying
        // action yields the same name.
        this.privileges.setPrivilege(
            new RestrictedPoint<LockablePrivilegeLevel>() {
                public String name() {
                    return getActionName(action);
                }

                public Class<LockablePrivilegeLevel> getLevelType() {
                    return LockablePrivilegeLevel.class;
                }
            },
            privilege
        );

        return actionForPrivilegeDecorator.lockWithPrivilege(action, privilege);
    }

    String getActionName(final Action action) {

        Object o = action;

        while (o instanceof WrappedAction) {
            o = ((WrappedAction) o).originalAction;
        }

        if (o instanceof InterceptedOverlayAction) {
            o = ((InterceptedOverlayAction)o).overlayAction;
        }

        return o.getClass().getName() + "@" + Integer.toHexString(o.hashCode());
    }

    private InterceptedOverlayAction wrapOverlayAction(MenuExtension.OverlayAction action) {
        // The MainPanel instance serves as the FlipManager of the overlay wrapper and is looked up
        // from the builder each time an overlay is wrapped.
        FlipManager flipManager = this.builder.get(MainPanel.class);
        return new InterceptedOverlayAction(action, flipManager);
    }

    private static Privilege<LockablePrivilegeLevel> createLockablePrivilege(PrivilegeRestriction restriction) {
        return new LockablePrivilegeRestriction(restriction);
    }

    /**
     * A LockablePrivilegeLevel privilege that stores the given restriction under the
     * PrivilegeRestriction.class key.
     */
    static class LockablePrivilegeRestriction extends PrivilegeImpl<LockablePrivilegeLevel> {

        LockablePrivilegeRestriction(PrivilegeRestriction restriction) {
            super(LockablePrivilegeLevel.class);
            initRestriction(restriction);
        }

        private void initRestriction(PrivilegeRestriction restriction) {
            this.set(PrivilegeRestriction.class, restriction);
        }
    }

    /**
     * Membership takes effect on the next restriction check, because isRestricted reads this list
     * each time it is called.
     */
    public void addFamilyMember(MenuExtension.OverlayAction action) {
        familyActionList.add(action);
    }

    /**
     * Restricts the action it was built for whenever some other registered overlay action has its
     * overlay enabled and is restrictive.
     */
    private class OverlayPrivilegeRestriction implements PrivilegeRestriction {

        private MenuExtension.OverlayAction currentAction;

        OverlayPrivilegeRestriction(final InterceptedOverlayAction interceptedOverlayAction) {

            currentAction = interceptedOverlayAction.overlayAction;

            // Adding to the shared set makes this overlay visible to the restrictions of all other
            // overlay actions.
            interceptedActions.add(currentAction);
        }

        @Override
        public boolean isRestrictedIn(UserAccessState userAccessState) {
            // The action's own overlay is skipped, so it never locks itself. For example, with A
            // and B registered, if B's overlay is enabled and restrictive, then A is restricted
            // and B is not.
            for (MenuExtension.OverlayAction action : interceptedActions) {
                if (action != currentAction && isRestricted(action)) { return true; }
            }

            return false;
        }

        private boolean isRestricted(MenuExtension.OverlayAction overlayAction) {
            // This family exemption does not depend on the action being checked. If the current
            // action is a family member and any family overlay is enabled, the method returns
            // false for every action, so nothing restricts the current action.
            if (familyActionList.contains(currentAction)) {
                for (MenuExtension.OverlayAction familyAction : familyActionList) {
                    if (familyAction.isOverlayEnabled()) return false;
                }
            }
            return (overlayAction.isOverlayEnabled() && overlayAction.isRestrictive());
        }

    }

    /**
     * Adapts an InterceptableAction into a new Default instance. It copies the original's values,
     * mirrors later changes to them, and forwards performing and enabling to the original.
     */
    private class WrappedAction extends InterceptableAction.Default {

        private final InterceptableAction.Default originalAction;

        WrappedAction(final InterceptableAction originalAction) {

            // The cast below needs a Default subclass, so any other implementation fails here with
            // IllegalStateException when it is decorated.
            if (!(originalAction instanceof InterceptableAction.Default)) {
                throw new IllegalStateException(originalAction.getClass().getName() + " must extend " + InterceptableAction.Default.class.getName());
            }
            this.originalAction = (InterceptableAction.Default)originalAction;
            copyPropertiesFrom(this.originalAction);

            // After the initial copy, this keeps the wrapper's values, such as name or icon, in
            // step with later changes to the original.
            originalAction.addPropertyChangeListener(e -> putValue(e.getPropertyName(), e.getNewValue()));
        }

        private void copyPropertiesFrom(InterceptableAction.Default action) {
            final Object[] keys = action.getKeys();

            if (keys != null) {
                for (Object o : keys) {
                    // Keys are cast to String, so a non-String key would throw ClassCastException.
                    final String key = (String) o;
                    putValue(key, action.getValue(key));
                }
            }
        }

        public void doActionPerformed(ActionEvent e) {
            this.originalAction.actionPerformed(e);
        }

        @Override
        public void doSetEnabled(boolean enabled) {
            this.originalAction.setEnabled(enabled);
        }

        @Override
        public FlipManager getFlipManager() {
            return originalAction.getFlipManager();
        }
    }

    /**
     * Wraps an overlay action, supplies the MainPanel as its FlipManager, and mirrors the
     * overlay's values.
     */
    private class InterceptedOverlayAction extends InterceptableAction.Default implements PropertyChangeListener {

        private final MenuExtension.OverlayAction overlayAction;
        private final FlipManager flipManager;

        InterceptedOverlayAction(MenuExtension.OverlayAction overlayAction, FlipManager flipManager) {

            this.overlayAction = overlayAction;
            this.flipManager = flipManager;

            // The values are copied first and then kept in step by the listener below.
            copyPropertiesFrom(overlayAction);
            overlayAction.addPropertyChangeListener(
                e -> putValue(e.getPropertyName(), e.getNewValue()));

            // Registered as a second listener so that changes to overlayEnabled trigger
            // propagation of privilege changes.
            overlayAction.addPropertyChangeListener(this);
        }

        private void copyPropertiesFrom(MenuExtension.OverlayAction action) {
            final Object[] keys = action.getKeys();

            if (keys != null) {
                for (Object o : keys) {
                    final String key = (String) o;
                    putValue(key, action.getValue(key));
                }
            }
        }

        public void doActionPerformed(ActionEvent e) {
            this.overlayAction.actionPerformed(e);
        }

        @Override
        public void doSetEnabled(boolean enabled) {
            // Updates both the wrapper's own enabled state and that of the wrapped overlay.
            super.doSetEnabled(enabled);
            this.overlayAction.setEnabled(enabled);
        }

        @Override
        public FlipManager getFlipManager() {
            return this.flipManager;
        }

        @Override
        public void propertyChange(PropertyChangeEvent e) {
            // We simply listen for the overlay action enabling/disabling.
            if ("overlayEnabled".equals(e.getPropertyName())) {
                // Other overlay actions' restrictions read isOverlayEnabled, so a toggle must
                // notify the privilege system to bring their locks up to date.
                privilegeChangeNotifier.notifyPrivilegeChanged();
            }
        }
    }
}
