package app.graph.ui;

import app.geom.Point;
import app.history.Accessor;
import app.history.Navigable;
import app.model.shape.NodeMark;
import app.table.Arrow;
import app.table.Curve;
import app.table.Graph;
import app.table.Settings;
import app.table.Source;
import app.table.View;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Shows a relationship graph and is the source its actions work on. It marks each node in or not
 * in its graph with a {@link NodeLabelMapper}, kept as the graph's data under NodeMark's class.
 */
public class GraphPanel extends View implements Source {
    private final NodeLabelMapper marks;

    public GraphPanel(app.table.GraphView graph) {
        super(graph);
        marks = new NodeLabelMapper(this, graph);
        graph.setData(NodeMark.class, marks);
    }

    public View getModel() {
        return this;
    }

    /**
     * Paints each edge as a line of its colour and type with its arrows, then each node as its box
     * in its fill with its name inside and its labels' texts below; selected items are thicker.
     */
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        toGraphCoordinates(g2);
        Graph graph = getGraph();
        for (Navigable edges = graph.edges(); edges.ok(); edges.next()) {
            Curve curve = graph.getCurve(edges.edge());
            g2.setColor(curve.getLineColor());
            g2.setStroke(curve.getLineType().stroke(graph.isEdgeSelected(edges.edge()) ? 3 : 1));
            curve.paint(g2);
            arrow(g2, curve.getSourceArrow(), curve.getTargetPoint(), curve.getSource());
            arrow(g2, curve.getTargetArrow(), curve.getSourcePoint(), curve.getTarget());
        }
        for (Accessor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Settings node = graph.getNode(nodes.node());
            Rectangle2D box = node.getFrame();
            if (node.getFillColor() != null) {
                g2.setColor(node.getFillColor());
                g2.fill(box);
            }
            g2.setColor(Color.BLACK);
            g2.setStroke(new BasicStroke(graph.isNodeSelected(nodes.node()) ? 3 : 1));
            g2.draw(box);
            text(g2, nodes.node().getName(), box.getCenterX(), box.getCenterY());
            for (int i = 0; i < node.labelCount(); i++) {
                text(g2, node.getLabel(i).getText(), box.getCenterX(), box.getMaxY() + 12 * (i + 1));
            }
        }
        g2.dispose();
    }

    /** Fills a head on the border of the node's box, pointing away from the other end. */
    private static void arrow(Graphics2D g2, Arrow arrow, Point from, Settings node) {
        Rectangle2D box = node.getFrame();
        double dx = box.getCenterX() - from.x;
        double dy = box.getCenterY() - from.y;
        double length = Math.hypot(dx, dy);
        if (arrow == Arrow.NONE || length == 0) {
            return;
        }
        double t = Math.min(box.getWidth() / 2 / Math.abs(dx), box.getHeight() / 2 / Math.abs(dy));
        double x = box.getCenterX() - dx * t;
        double y = box.getCenterY() - dy * t;
        double ux = dx / length;
        double uy = dy / length;
        Path2D head = new Path2D.Double();
        head.moveTo(x, y);
        head.lineTo(x - 10 * ux + 4 * uy, y - 10 * uy - 4 * ux);
        head.lineTo(x - 10 * ux - 4 * uy, y - 10 * uy + 4 * ux);
        head.closePath();
        g2.fill(head);
    }

    private static void text(Graphics2D g2, String text, double x, double y) {
        if (text != null) {
            FontMetrics metrics = g2.getFontMetrics();
            g2.drawString(text, (float)(x - metrics.stringWidth(text) / 2.0), (float)(y + metrics.getAscent() / 2.0 - 1));
        }
    }
}
