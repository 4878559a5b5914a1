/*
 * Builds a five-node relationship graph with six styled edges in one GraphView, then shows it in a
 * GraphPanel inside a frame whose Operations menu runs each graph operation through an
 * ApplyAction. person and relation create the nodes and edges and register each one in the shared
 * descriptors index, which SelectionFilters reads. relation also maps each edge's Spec in specs,
 * and specs together with hidden feed HiddenEdgeFilters. main schedules show on the Swing event
 * thread, so every component is built there.
 */
package example;

import app.graph.ui.ApplyAction;
import app.graph.ui.Controller;
import app.graph.ui.CriteriaFilters;
import app.graph.ui.DirectionFilters;
import app.graph.ui.GraphFilters;
import app.graph.ui.GraphPanel;
import app.graph.ui.HiddenEdgeFilters;
import app.graph.ui.LabelMappers;
import app.graph.ui.SelectionFilters;
import app.history.Column;
import app.history.Index;
import app.history.Schema;
import app.model.Spec;
import app.model.SpecMapper;
import app.model.meta.Descriptor;
import app.table.Arrow;
import app.table.Curve;
import app.table.GraphView;
import app.table.LineType;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * The library's example, playing the host: a small relationship graph in a {@link GraphPanel} in
 * a frame, with an {@link ApplyAction} for each graph operation in a menu.
 */
public class RelationshipExample {
   /**
    * Fill colours for the person nodes; show hands the same three values to the label operation's
    * options, so its colour keys match these fills.
    */
   static final Color MALE = new Color(0x9DC3E6);
   static final Color FEMALE = new Color(0xF4B6C2);
   static final Color FAMILY = new Color(0xC5E0B4);

   final GraphView graph = new GraphView();
   /**
    * Holds a Descriptor (by name) for each node and the Spec for each edge, keyed by the item.
    */
   final Index descriptors = new Index();
   final SpecMapper specs = new SpecMapper();
   /**
    * Keys are edges; true marks an edge for HiddenEdgeFilters to remove.
    */
   final Index hidden = new Index();

   public static void main(String[] args) {
      SwingUtilities.invokeLater(() -> new RelationshipExample().show());
   }

   void show() {
      // Each position is the top-left corner of an 80 by 30 node frame, so the nodes span x
      // 40..360 and y 40..290.
      Schema tom = person("Tom", MALE, 40, 40);
      Schema ann = person("Ann", FEMALE, 280, 40);
      Schema smiths = person("Smiths", FAMILY, 160, 150);
      Schema joe = person("Joe", MALE, 40, 260);
      Schema sue = person("Sue", FEMALE, 280, 260);
      // With a source arrow added here, this edge has arrows at both ends, so DirectionFilters,
      // which picks edges with an arrow at exactly one end, leaves it out.
      relation("married", tom, ann, Color.MAGENTA, LineType.SOLID, Arrow.STANDARD).setSourceArrow(Arrow.STANDARD);
      relation("father", tom, smiths, Color.BLUE, LineType.SOLID, Arrow.STANDARD);
      relation("mother", ann, smiths, Color.RED, LineType.SOLID, Arrow.STANDARD);
      relation("son", smiths, joe, Color.DARK_GRAY, LineType.DASHED, Arrow.STANDARD);
      relation("daughter", smiths, sue, Color.DARK_GRAY, LineType.DASHED, Arrow.STANDARD);
      // The sibling edge has no arrows and is keyed in hidden by the edge that the returned curve
      // gives.
      hidden.set(relation("sibling", joe, sue, Color.GRAY, LineType.DOTTED, Arrow.NONE).getColumn(), true);

      LabelMappers labels = new LabelMappers();
      labels.getConfirmation().set("MALE_COLOR", MALE);
      labels.getConfirmation().set("FEMALE_COLOR", FEMALE);
      labels.getConfirmation().set("FAMILY_COLOR", FAMILY);
      // Array order is menu order. SelectionFilters matches the ids against descriptor names and
      // spec ids, so it picks the Ann node and the son edge.
      Controller[] operations = {new GraphFilters(), new CriteriaFilters(), new DirectionFilters(),
            new SelectionFilters(Set.of("Ann", "son"), descriptors), new HiddenEdgeFilters(specs, hidden), labels};

      GraphPanel panel = new GraphPanel(graph);
      panel.setPreferredSize(new Dimension(440, 360));
      // 200,170 lies close to the middle of the node span: x 40..360 has midpoint 200, and y
      // 40..290 has midpoint 165.
      panel.setCenter(200, 170);
      JMenu menu = new JMenu("Operations");
      for (Controller operation : operations) {
         // The panel is repainted after the operation has run, not before its dialog.
         menu.add(new ApplyAction(panel, operation) {
            public void actionPerformed(ActionEvent event) {
               // super runs prepare and then the confirmation, and it runs apply only when the
               // confirmation returns true.
               super.actionPerformed(event);
               panel.repaint();
            }
         });
      }
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      JFrame frame = new JFrame("Relationship graph");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setJMenuBar(bar);
      frame.add(panel);
      frame.pack();
      frame.setVisible(true);
   }

   /**
    * Creates a named node in graph, gives it its frame and fill, and registers a Descriptor under
    * the same name.
    */
   Schema person(String name, Color fill, double x, double y) {
      Schema node = graph.createSchema();
      node.setName(name);
      graph.getNode(node).setFrame(x, y, 80, 30);
      graph.getNode(node).setFillColor(fill);
      descriptors.set(node, new Descriptor(name));
      return node;
   }

   /**
    * Creates the edge from one node to the other, records its Spec in both specs and descriptors,
    * and styles its curve. It returns the curve so the caller can add a source arrow or reach the
    * edge.
    */
   Curve relation(String id, Schema from, Schema to, Color color, LineType type, Arrow arrow) {
      Column edge = graph.createColumn(from, to);
      Spec spec = new Spec(id);
      specs.map(spec, edge);
      descriptors.set(edge, spec);
      Curve curve = graph.getCurve(edge);
      curve.setLineColor(color);
      curve.setLineType(type);
      curve.setTargetArrow(arrow);
      return curve;
   }
}
