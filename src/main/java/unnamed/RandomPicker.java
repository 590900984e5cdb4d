package unnamed;

import java.util.Random;

public final class RandomPicker {
	
    private int lastIndex;
    private Random random;

    private RandomPicker() {
        random = new Random();
    }

    /**
     * The byte argument is ignored. It only gives the public constructor its own signature.
     */
    public RandomPicker(byte unused) {
        this();
    }
    
    // never returns the previous index twice in a row unless there is only one choice
    public final int nextRandom(int inputSize) {
        int nextIndex = 0;
        // inputSize must be at least 1, because nextInt throws for zero or less. lastIndex starts
        // at 0, so the first pick with inputSize > 1 is never 0.
        do {
            nextIndex = random.nextInt(inputSize);
        } while (nextIndex == lastIndex && inputSize > 1);
        lastIndex = nextIndex;
        return nextIndex;
    }
}
