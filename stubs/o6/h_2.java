// Stand-in under the R8 name o6.h_2 for Glide's manager Lifecycle as the merged helper declares it:
// a = addListener, b = removeListener.
package o6;

public interface h_2 {

    void a(i_2 listener);

    void b(i_2 listener);
}
