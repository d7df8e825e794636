// Stand-in for Firebase measurement (not served here): the flag supplier interface la.d1, whose
// one method zza_2 returns the flag's value.
package la;

public interface d1 {

    Object zza_2();
}
