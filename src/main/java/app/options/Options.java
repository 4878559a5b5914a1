package app.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Named values, in the order they were first set, each with the choices a user may pick from; a
 * dialog shows them for the user to change and confirm.
 */
public class Options {
   private final String title;
   private final Map values = new LinkedHashMap();
   private final Map choices = new HashMap();

   public Options(String title) {
      this.title = title;
   }

   /** The value under the name, or null when unset. */
   public Object get(String name) {
      return this.values.get(name);
   }

   public void set(String name, Object value) {
      this.values.put(name, value);
   }

   /**
    * What the dialog offers for the value; with none it offers only the current value, and a
    * current value that is not among them is offered first.
    */
   public void setChoices(String name, Object[] choices) {
      this.choices.put(name, choices);
   }

   /**
    * Shows a modal dialog over the frame (which may be null) with a choice box per value. OK stores
    * the picked values and gives true; cancel or closing changes nothing and gives false.
    */
   public boolean confirm(JFrame frame) {
      JPanel panel = new JPanel(new GridLayout(0, 2, 8, 4));
      Map boxes = new LinkedHashMap();
      for (Iterator names = this.values.keySet().iterator(); names.hasNext();) {
         Object name = names.next();
         Object value = this.values.get(name);
         Object[] offered = (Object[])this.choices.get(name);
         JComboBox box = new JComboBox(offered != null ? offered : new Object[] {value});
         if (value != null && ((DefaultComboBoxModel)box.getModel()).getIndexOf(value) < 0) {
            box.insertItemAt(value, 0);
         }
         box.setSelectedItem(value);
         box.setRenderer(new ColorRenderer());
         panel.add(new JLabel(name.toString()));
         panel.add(box);
         boxes.put(name, box);
      }
      if (JOptionPane.showConfirmDialog(frame, panel, this.title, JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
         return false;
      }
      for (Iterator names = boxes.keySet().iterator(); names.hasNext();) {
         Object name = names.next();
         this.values.put(name, ((JComboBox)boxes.get(name)).getSelectedItem());
      }
      return true;
   }

   /** Shows a colour as its hex code on that colour. */
   static class ColorRenderer extends DefaultListCellRenderer {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
         super.getListCellRendererComponent(list, value, index, selected, focus);
         if (value instanceof Color) {
            this.setText(String.format("#%06X", ((Color)value).getRGB() & 0xFFFFFF));
            this.setBackground((Color)value);
         }
         return this;
      }
   }
}
