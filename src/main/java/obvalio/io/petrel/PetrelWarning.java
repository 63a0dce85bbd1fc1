package obvalio.io.petrel;

/**
 * A warning raised while reading Petrel data.
 */
public class PetrelWarning {
}
