/*
 * Gives each thread its own RenderContext, created the first time that thread calls get.
 */
package app.table;

class RenderContextHolder extends ThreadLocal{
    
    public Object initialValue(){
        return new RenderContext();
    }
      
}
