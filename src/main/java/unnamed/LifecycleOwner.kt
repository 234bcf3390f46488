package unnamed

interface LifecycleOwner {

    /**
     * Implementers must supply a zv4, since no default is given.
     */
    val lifecycle: zv4
}
