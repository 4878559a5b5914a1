/*
 * Tests the app.graph.ui operations against the view g, with a second view other whose edge
 * foreign lies outside g. node and edge build styled items in g. picks applies an operation and
 * compares the selected edges, in g's edge order, with an expected list. The tests cover
 * ApplyAction's prepare, confirm and apply sequence, then the criteria, direction, graph,
 * selection and hidden-edge filters, colour labels, the node marks set by GraphPanel, and a view
 * refreshing its controller on the event thread.
 */
package app.graph.ui;

import static app.table.Arrow.*;
import static java.awt.Color.*;
import static org.junit.jupiter.api.Assertions.*;

import app.history.*;
import app.model.*;
import app.model.meta.Descriptor;
import app.model.shape.NodeMark;
import app.options.Options;
import app.table.*;
import java.awt.Color;
import java.util.*;
import javax.swing.*;
import org.junit.jupiter.api.Test;

class GraphOperationsTest {
    app.table.GraphView g = new app.table.GraphView();
    app.table.GraphView other = new app.table.GraphView();
    /**
     * Belongs to other, not g, so membership filters on g are expected to reject it.
     */
    Column foreign = other.createColumn(other.createSchema(), other.createSchema());

    Schema node(Color fill) {
        Schema n = g.createSchema();
        g.getNode(n).setFillColor(fill);
        return n;
    }

    Column edge(Color color, Arrow source, Arrow target, LineType type) {
        // Every edge gets two new unfilled nodes, so no two edges share an end.
        Column e = g.createColumn(node(null), node(null));
        Curve c = g.getCurve(e);
        c.setLineColor(color);
        c.setSourceArrow(source);
        c.setTargetArrow(target);
        c.setLineType(type);
        return e;
    }

    /**
     * Expected edges must be listed in g.edges() order; passing none asserts that no edge is
     * selected.
     */
    void picks(Controller op, Column... expected) {
        op.apply(g);
        List<Column> picked = new ArrayList<>();
        for (Navigable e = g.edges(); e.ok(); e.next()) {
            if (g.isEdgeSelected(e.edge())) picked.add(e.edge());
        }
        assertEquals(List.of(expected), picked);
    }

    @Test
    void applyActionPreparesConfirmsAndAppliesToTheCurrentGraph() {
        GraphPanel panel = new GraphPanel(g);
        List<Object> log = new ArrayList<>();
        boolean[] answer = {false};
        // Overrides confirm to log the frame it receives and to return answer[0], so the test
        // decides whether apply runs.
        Options options = new Options("t") {
            public boolean confirm(JFrame frame) {
                log.add("confirm " + frame);
                return answer[0];
            }
        };
        Controller op = new Controller("Op") {
            public void prepare(Graph graph) {
                log.add(graph == g ? "prepare" : graph);
            }
            public Options getConfirmation() {
                return options;
            }
            public void apply(Graph graph) {
                log.add(graph);
            }
        };
        ApplyAction action = new ApplyAction(panel, op);
        assertEquals("Op", action.getValue(Action.NAME));
        // The first run is declined, so the log gets prepare and a confirmation but no apply. The
        // second run is accepted, and apply logs g itself.
        action.actionPerformed(null);
        answer[0] = true;
        action.actionPerformed(null);
        assertEquals(List.of("prepare", "confirm null", "prepare", "confirm null", g), log);

        Schema n = node(null);
        // Run through ApplyAction, GraphFilters selects a node that already exists in g.
        new ApplyAction(panel, new GraphFilters()).actionPerformed(null);
        assertTrue(g.isNodeSelected(n));
    }

    @Test
    void criteriaPickEdgesByColourArrowOrLineType() {
        Column red = edge(RED, NONE, STANDARD, LineType.DASHED);
        Column blue = edge(BLUE, NONE, NONE, LineType.SOLID);
        CriteriaFilters op = new CriteriaFilters();
        Options o = op.getConfirmation();
        // Before any criterion value is set, the operation picks nothing.
        op.prepare(g);
        picks(op);
        o.set("LINE_COLOR", RED);
        picks(op, red);
        // Each change of USE_AS_CRITERIA picks nothing until that criterion's value is set.
        // TARGET_ARROW NONE then picks blue, because red has a STANDARD target, and OTHER picks
        // nothing.
        o.set("USE_AS_CRITERIA", "TARGET_ARROW");
        picks(op);
        o.set("TARGET_ARROW", NONE);
        picks(op, blue);
        o.set("USE_AS_CRITERIA", "LINE_TYPE");
        picks(op);
        o.set("LINE_TYPE", LineType.DASHED);
        picks(op, red);
        o.set("USE_AS_CRITERIA", "OTHER");
        picks(op);
    }

    @Test
    void directionPicksEdgesWithAnArrowAtExactlyOneEnd() {
        // All four arrow combinations are present, and only the two one-ended edges are expected,
        // in creation order.
        edge(BLACK, NONE, NONE, LineType.SOLID);
        Column forward = edge(BLACK, NONE, STANDARD, LineType.SOLID);
        Column backward = edge(BLACK, STANDARD, NONE, LineType.SOLID);
        edge(BLACK, STANDARD, STANDARD, LineType.SOLID);
        picks(new DirectionFilters(), forward, backward);
    }

    @Test
    void graphFiltersPickEverythingAndEdgesWithAnEndInTheGraph() {
        Column e = edge(BLACK, NONE, NONE, LineType.SOLID);
        picks(new GraphFilters(), e);
        assertTrue(g.isNodeSelected(e.source()) && g.isNodeSelected(e.target()));
        GraphFilters op = new GraphFilters();
        // AlwaysTrueFilter accepts even null; EndpointInGraphFilter accepts g's edge and rejects
        // foreign.
        assertTrue(new AlwaysTrueFilter(op).getBool(null));
        assertTrue(new EndpointInGraphFilter(op, g).getBool(e));
        assertFalse(new EndpointInGraphFilter(op, g).getBool(foreign));
    }

    @Test
    void selectionPicksEdgesInTheGraphAndSelectedIdsAndHiddenEdgesGo() {
        Schema a = node(null), b = node(null);
        // Two opposite edges between a and b, told apart only by their Specs.
        Column ab = g.createColumn(a, b), ba = g.createColumn(b, a);
        Spec sab = new Spec("ab"), sba = new Spec("ba");
        Index descriptors = new Index();
        descriptors.set(a, new Descriptor("a"));
        descriptors.set(b, new Descriptor("b"));
        descriptors.set(ab, sab);
        descriptors.set(ba, sba);
        // The ids select node a and edge ab only; b and ba stay unselected.
        picks(new SelectionFilters(Set.of("a", "ab"), descriptors), ab);
        assertTrue(g.isNodeSelected(a));
        assertFalse(g.isNodeSelected(b));
        // EdgeInGraphFilter rejects both an edge of another graph and a node.
        assertFalse(new EdgeInGraphFilter(null, g).getBool(foreign));
        assertFalse(new EdgeInGraphFilter(null, g).getBool(a));

        SpecMapper specs = new SpecMapper();
        specs.map(sab, ab);
        specs.map(sba, ba);
        Index hidden = new Index();
        hidden.set(ab, true);
        // Only ab is marked hidden, so applying removes it and leaves ba as g's single edge.
        new HiddenEdgeFilters(specs, hidden).apply(g);
        assertEquals(1, g.columnCount());
        assertSame(ba, g.edges().edge());
        // After removal, ab is rejected by both the in-graph filter and the hidden filter.
        assertFalse(new EdgeInGraphFilter(null, g).getBool(ab));
        assertFalse(new HiddenEdgeFilter(null, specs, hidden).getBool(ab));
    }

    @Test
    void labelsByFillColourAndPanelMarksNodesInTheGraph() {
        // Gray matches none of the three option colours, so grey should get no label.
        Schema male = node(BLUE), female = node(PINK), family = node(GREEN), grey = node(GRAY);
        LabelMappers op = new LabelMappers();
        Options o = op.getConfirmation();
        o.set("MALE_COLOR", BLUE);
        o.set("FEMALE_COLOR", PINK);
        o.set("FAMILY_COLOR", GREEN);
        op.prepare(g);
        op.apply(g);
        assertEquals("MALE", g.getNode(male).getLabel(0).getText());
        assertEquals("FEMALE", g.getNode(female).getLabel(0).getText());
        assertEquals("FAMILY", g.getNode(family).getLabel(0).getText());
        assertEquals(0, g.getNode(grey).labelCount());
        // After the fill changes to gray, applying again keeps the label but sets its text to
        // null.
        g.getNode(male).setFillColor(GRAY);
        op.apply(g);
        assertNull(g.getNode(male).getLabel(0).getText());

        // Constructing the panel alone sets the marks: IN_GRAPH for g's nodes and NOT_IN_GRAPH for
        // a node of other.
        new GraphPanel(g);
        ValueAccessor marks = g.dataFor(NodeMark.class);
        assertEquals(NodeMark.IN_GRAPH, marks.get(male));
        assertEquals(NodeMark.NOT_IN_GRAPH, marks.get(foreign.source()));
    }

    @Test
    void viewRefreshesItsControllerOnTheEventThread() throws Exception {
        // refresh on a GraphFilters that was never prepared is expected not to throw.
        new GraphFilters().refresh();
        GraphFilters op = new GraphFilters();
        op.prepare(g);
        Schema n = node(null);
        // graphChanged queues the refresh on the event thread. invokeAndWait with an empty task
        // returns only after that queued refresh has run, so n, created after prepare, is
        // selected.
        new GraphView(op).graphChanged();
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(g.isNodeSelected(n));
    }
}
