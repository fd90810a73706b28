// Stand-in for the host application's DragValueChangeHook: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.i18n.TextResource;

import java.util.function.IntSupplier;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;

public class DragValueChangeHook {

	public DragValueChangeHook(JComponent component, int value, int min, int max, IntSupplier valueSupplier,
			TextResource textResource) {
	}

	public DragValueChangeHook(JComponent component, int value, int min, int max, TextResource textResource) {
	}

	public void addDragChangeListener(DragValueListener listener) {
	}

	public void setTitle(String title) {
	}

	public void setValueMessageFormatString(String formatString) {
	}

	public void setAmountText(String amountText) {
	}

	public void setEnabled(boolean enabled) {
	}

	public void setMax(int max) {
	}

	public int getValue() {
		return 0;
	}

	public void abortDrag() {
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
