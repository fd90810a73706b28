// Stand-in for the host application's DragValueChangeHook: dragging the mouse sideways over a component changes a value
// between min and max (the component's width spans the whole range), shown in a popup above it while the drag lasts.
// A drag lasts only while the press that started it is held: a press whose release went elsewhere (to a dialog that the
// press opened) starts none.
package gui.polyscope;

import com.ur.i18n.TextResource;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntSupplier;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

public class DragValueChangeHook {

	/**
	 * Whether the left mouse button is down, as the application's last press or release of it said.
	 */
	private static boolean leftButtonHeld;

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			MouseEvent mouseEvent = (MouseEvent) event;
			if (mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getID() != MouseEvent.MOUSE_CLICKED) {
				leftButtonHeld = mouseEvent.getID() == MouseEvent.MOUSE_PRESSED;
			}
		}, AWTEvent.MOUSE_EVENT_MASK);
	}

	private final JComponent component;
	private final IntSupplier valueSupplier;
	private final List<DragValueListener> listeners = new CopyOnWriteArrayList<>();
	private final int min;
	private int max;
	private int value;
	private int startValue;
	private int startX;
	private boolean enabled = true;
	private boolean dragging;
	private String title = "";
	private String valueMessageFormatString = "{0}";
	private String amountText;
	private Popup popup;

	/**
	 * A drag starts at the value that the supplier gives when the mouse is pressed.
	 */
	public DragValueChangeHook(JComponent component, int value, int min, int max, IntSupplier valueSupplier,
			TextResource textResource) {
		this.component = component;
		this.value = value;
		this.min = min;
		this.max = max;
		this.valueSupplier = valueSupplier;
		MouseAdapter mouseHandler = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				startDrag(event);
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				drag(event);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				endDrag();
			}
		};
		component.addMouseListener(mouseHandler);
		component.addMouseMotionListener(mouseHandler);
	}

	/**
	 * Every drag starts at the given value.
	 */
	public DragValueChangeHook(JComponent component, int value, int min, int max, TextResource textResource) {
		this(component, value, min, max, () -> value, textResource);
	}

	public void addDragChangeListener(DragValueListener listener) {
		listeners.add(listener);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValueMessageFormatString(String formatString) {
		this.valueMessageFormatString = formatString;
	}

	public void setAmountText(String amountText) {
		this.amountText = amountText;
		showPopup();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Ends a drag in progress, as a release of the mouse does.
	 */
	public void abortDrag() {
		endDrag();
	}

	private void startDrag(MouseEvent event) {
		if (!enabled || !SwingUtilities.isLeftMouseButton(event) || !leftButtonHeld) {
			return;
		}
		dragging = true;
		startX = event.getX();
		startValue = clamp(valueSupplier.getAsInt());
		value = startValue;
		showPopup();
		listeners.forEach(listener -> listener.dragStarted(new ChangeEvent(this)));
	}

	private void drag(MouseEvent event) {
		if (!dragging) {
			return;
		}
		int newValue = clamp(startValue + (int) Math.round((event.getX() - startX) * (double) (max - min) / Math.max(1, component.getWidth())));
		if (newValue != value) {
			value = newValue;
			showPopup();
			listeners.forEach(listener -> listener.dragChange(new ChangeEvent(this)));
		}
	}

	private void endDrag() {
		if (!dragging) {
			return;
		}
		dragging = false;
		if (popup != null) {
			popup.hide();
			popup = null;
		}
		listeners.forEach(listener -> listener.dragEnded(new ChangeEvent(this)));
	}

	private int clamp(int newValue) {
		return Math.max(min, Math.min(max, newValue));
	}

	/**
	 * While dragging a showing component: the title, the value and the amount text in a popup above it.
	 */
	private void showPopup() {
		if (!dragging || !component.isShowing()) {
			return;
		}
		if (popup != null) {
			popup.hide();
		}
		JToolTip tip = component.createToolTip();
		tip.setTipText("<html>" + title + ": <b>" + MessageFormat.format(valueMessageFormatString, value) + "</b>"
				+ (amountText == null ? "" : "<br>" + amountText) + "</html>");
		Point location = component.getLocationOnScreen();
		popup = PopupFactory.getSharedInstance().getPopup(component, tip, location.x,
				location.y - tip.getPreferredSize().height - 4);
		popup.show();
	}

	public interface DragValueListener {

		void dragStarted(ChangeEvent event);

		void dragEnded(ChangeEvent event);

		void dragChange(ChangeEvent event);
	}

	public static class DragValueAdapter implements DragValueListener {

		@Override
		public void dragStarted(ChangeEvent event) {
		}

		@Override
		public void dragEnded(ChangeEvent event) {
		}

		@Override
		public void dragChange(ChangeEvent event) {
		}
	}
}
