package app.inject;

/**
 * Base that ViewModelComponentImpl extends to supply its ViewModel provider map.
 */
public abstract class ViewModelComponentBase implements hc.c_2.b_2, kc.a_2 {
}
