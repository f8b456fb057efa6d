// Stand-in for AndroidX lifecycle's ViewModel (short name a.o.w): a() is onCleared.
package a.o;

public abstract class w {
    public void a() {
    }
}
