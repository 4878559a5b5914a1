package app.table;

/**
 * Where an action finds what it works on: the view whose graph is current, which is also the
 * component it is shown in.
 */
public interface Source {
   View getModel();
}
