/*
 * Lets the user choose which of the six robot joints to zero and sends that choice to the
 * controller as a string of six 0/1 characters. The constructor builds the widgets and registers a
 * robot-state listener, but updates arrive only between enter(), which resets the selection and
 * subscribes, and exit(), which unsubscribes. The joint toggles and the all-joints toggle keep the
 * zero button enabled only while something is selected. The robot-state listener allows selection
 * only in IDLE or RUNNING mode. After the user confirms and the selection is sent, pressing OK on
 * the success dialog navigates the owning JointZeroingPanel back.
 */
package com.ur.g5.expert;

import com.ur.g5.G5TextResource;
import com.ur.i18n.TextResource;
import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.lang.react.RecipeHelper;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointType;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;
import com.ur.swing.g5.CardBorder;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.hmc.ControllerSocketSender;

import gui.tools.DialogCreator;
import gui.tools.URDialogCreator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public class JointZeroingSelectionPanel extends JPanel
{
  private static final Dimension NORMAL_BUTTON_SIZE = new Dimension(200, 35);
  
  /**
   * Insertion order (BASE to WRIST3) sets both the on-screen order and the digit order in
   * okAction.
   */
  private Map<JointType, JToggleButton> jointButtons = new LinkedHashMap<>();
  private JToggleButton selectAllJointsButton;

  private G5TextResource g5TextResource;
  private DialogCreator dialogCreator;
  private JointZeroingPanel jointZeroingPanel;
  private JButton zeroJointsButton;
  private final TextResource textResource;
  
  private final RecipeHelper recipeHelper = new RecipeHelper();
  
  public JointZeroingSelectionPanel(ViewContext viewContext,
      DialogCreator dialogCreator, JointZeroingPanel jointZeroingPanel,
      Recipe<RobotState> robotStateRecipe)
  {
    g5TextResource = viewContext.getTextResource(G5TextResource.class);
    this.dialogCreator = dialogCreator;
    this.jointZeroingPanel = jointZeroingPanel;
    textResource = viewContext.getTextResource(TextResource.class);
    initElements();
    // Registers the listener without subscribing, so no state updates arrive before enter() is
    // called.
    recipeHelper.add(RobotState.class, robotStateRecipe, new UpdateZeroButtonsListener());
  }
  
  public void enter()
  {
    // Select-all stays disabled until the robot-state listener next applies a mode that allows
    // zeroing.
    selectAllJointsButton.setSelected(false);
    selectAllJointsButton.setEnabled(false);
    setAllButtonsSelected(false);
    zeroJointsButton.setEnabled(false);
    recipeHelper.subscribe(RobotState.class);
  }

  public void exit()
  {
    recipeHelper.unsubscribe(RobotState.class);
  }
  
  private void initElements()
  {
    setBorder(new CardBorder(g5TextResource.jointZeroing()));
    
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // HTML lets the label text wrap and stay centred inside the narrow card.
    JLabel selectJointLabel = new JLabel("<html><div align=\"center\">" + g5TextResource.selectJointsToZero()
      + "<div></html>", SwingConstants.CENTER);
    selectJointLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    selectAllJointsButton = createSelectAllJointButton();
    
    zeroJointsButton = new JButton(g5TextResource.zeroJoints());
    zeroJointsButton.setEnabled(false);
    setButtonSize(zeroJointsButton);
    // Each filler is a rigid 1-pixel-wide vertical gap: 10 at the top, 20 between items and 50
    // before the zero button.
    add(newFiller(1, 10));
    add(selectJointLabel);
    add(newFiller());
    add(selectAllJointsButton);
    add(newFiller());
    initJointButtons();
    add(newFiller(1, 50));
    add(zeroJointsButton);
    zeroJointsButton.addActionListener(createZeroJointsAction());
    
  }

  private void setAllButtonsSelected(Boolean isSelected)
  {
    for(Entry<JointType, JToggleButton> entry : jointButtons.entrySet())
    {
      JToggleButton button = entry.getValue();
      button.setSelected(isSelected);
    }
  }
  
  private void setAllJointButtonsEnabled(boolean isEnabled)
  {
    for(JToggleButton button : jointButtons.values())
    {
      button.setEnabled(isEnabled);
    }
  }


  private ActionListener createZeroJointsAction()
  {
    return new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        okAction();
      }
    };
  }
  
  private void initJointButtons()
  {
    // The order of these puts decides the bit string, so reordering them changes which joint each
    // digit addresses.
    jointButtons.put(JointType.BASE,      new JToggleButton(textResource.joint0Name()));
    jointButtons.put(JointType.SHOULDER,  new JToggleButton(textResource.joint1Name()));
    jointButtons.put(JointType.ELBOW,     new JToggleButton(textResource.joint2Name()));
    jointButtons.put(JointType.WRIST1,    new JToggleButton(textResource.joint3Name()));
    jointButtons.put(JointType.WRIST2,    new JToggleButton(textResource.joint4Name()));
    jointButtons.put(JointType.WRIST3,    new JToggleButton(textResource.joint5Name()));
    
    for(Entry<JointType, JToggleButton> entry : jointButtons.entrySet())
    {
      JToggleButton button = entry.getValue();
      setButtonLayout(button);
      addButtonAction(button);
      add(newFiller());
      add(button);
    }
  }
  
  private void addButtonAction(JToggleButton button)
  {
    button.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Clearing any single joint also clears select-all, so it never shows as selected while
        // some joint is off. Selecting all six one by one does not turn it on.
        if (!button.isSelected())
        {
          selectAllJointsButton.setSelected(false);
        }
        // The zero button is recomputed after every toggle, so it goes grey as soon as the last
        // joint is deselected.
        zeroJointsButton.setEnabled(isAnyJointSelected());
      }
    });
  }
  
  private JToggleButton createSelectAllJointButton()
  {
    JToggleButton button = new JToggleButton(g5TextResource.allJoints());
    setButtonLayout(button);
    button.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Copies the select-all state onto every joint button, which selects or clears all six at
        // once.
        setAllButtonsSelected(selectAllJointsButton.isSelected());
        zeroJointsButton.setEnabled(isAnyJointSelected());
      }
    });
    return button;
  }
  
  private void setButtonLayout(JToggleButton button)
  {
    setButtonSize(button);
    // A custom UI paints the selected state in dark blue, so the chosen joints stand out.
    button.setUI(new MetalToggleButtonUI()
    {
      @Override
      protected Color getSelectColor()
      {
        return UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE;
      }
    });
  }
  
  /**
   * Setting minimum, maximum and preferred size to the same 200x35 stops BoxLayout from stretching
   * the button to the panel width.
   */
  private void setButtonSize(AbstractButton button)
  {
    button.setMinimumSize(NORMAL_BUTTON_SIZE);
    button.setMaximumSize(NORMAL_BUTTON_SIZE);
    button.setPreferredSize(NORMAL_BUTTON_SIZE);
    button.setAlignmentX(Component.CENTER_ALIGNMENT);
  }
  
  private Box.Filler newFiller(int width, int height)
  {
    Dimension minSize  = new Dimension(width, height);
    Dimension prefSize = new Dimension(width, height);
    Dimension maxSize  = new Dimension(width, height);
    return new Box.Filler(minSize, prefSize, maxSize);
  }

   private Box.Filler newFiller()
   {
     return newFiller(1, 20);
   }
  
   private void okAction()
   {
     // Nothing is sent unless the confirmation dialog returns OK.
     if(confirmZeroJoints())
     {
       StringBuilder sb = new StringBuilder();
       // Appends one digit per joint in map order. For example, with Base and Elbow selected the
       // string is "101000".
       for (Entry<JointType, JToggleButton> entry : jointButtons.entrySet())
       {
         JToggleButton button = entry.getValue();
         if (button.isSelected())
         {
           sb.append(1);
         }
         else
         {
           sb.append(0);
         }
       }
       ControllerSocketSender.sendZeroSpecificJoints(sb.toString());
       // The success dialog is shown as soon as the send call returns.
       showSuccesMessage();
     }
   }
  
   private void showSuccesMessage()
   {
     DialogMessage dialogMessage = new DialogMessage(
         g5TextResource.jointZeroing(), 
         g5TextResource.jointsSuccessfullyZeroed());
     dialogCreator.showMessageDialog(dialogMessage, MessageDialogType.MESSAGE, new DialogListener());
   }
   
   private class DialogListener extends OkDialogListener
   {
     @Override
     public void onOkClicked()
     {
       jointZeroingPanel.navigateBack();
     }
   }

  /**
   * Checking select-all first is only a shortcut: whenever it is selected, all six joint buttons
   * are selected too.
   */
  private boolean isAnyJointSelected()
  {
    if (selectAllJointsButton.isSelected())
    {
      return true;
    }
    for(Entry<JointType, JToggleButton> entry : jointButtons.entrySet())
    {
      JToggleButton button = entry.getValue();
      if (button.isSelected())
      {
        return true;
      }
    }
    return false;
  }
  
  private boolean confirmZeroJoints()
  {
    ConfirmationMessage message = new ConfirmationMessage(
        g5TextResource.zeroJoints(),
        g5TextResource.confirmJointZeroing(),
        textResource.Yes(),
        textResource.No());
    // Any return value other than OK, such as No, counts as a refusal.
    return URDialogCreator.confirmMessageDialog(message) == DialogReturnValue.OK;
  }
  
  private class UpdateZeroButtonsListener implements Consumer<RobotState>
  {
    
    /**
     * Starts true, so the first update received turns it false and is skipped.
     */
    private boolean performUpdateOfUI = true;
    
    public void accept(RobotState rs)
    {
      // Flipping this flag on every update means the UI is refreshed on every second robot state
      // only.
      performUpdateOfUI = !performUpdateOfUI;
      if (performUpdateOfUI)
      {
        // Zeroing is allowed only when the robot is idle or running.
        boolean okToZero = rs.robotMode == RobotMode.IDLE 
                        || rs.robotMode == RobotMode.RUNNING;
        setAllJointButtonsEnabled(okToZero);
        selectAllJointsButton.setEnabled(okToZero);
        // When zeroing becomes allowed again, the zero button is not re-enabled here. It comes
        // back on the next joint or select-all toggle.
        if (!okToZero)
        {
          zeroJointsButton.setEnabled(false);
        }
      }
    }
    
  }
  
}
