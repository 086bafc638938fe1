package coroutine.context;

import androidx.lifecycle.SavedStateHandlesVM;

import c1.CreationExtras;

import fa.BinaryFunction;
import fa.UnaryFunction;

import ga.FunctionBase;

import w5.Preconditions;

public final class PlusFolder extends FunctionBase implements BinaryFunction<CoroutineContext, CoroutineContext.Element, CoroutineContext>, UnaryFunction<CreationExtras, SavedStateHandlesVM> {
    public static final PlusFolder INSTANCE = new PlusFolder();
    public static final PlusFolder SIDE_INSTANCE = new PlusFolder();

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        Preconditions.checkNotNull(acc, "acc");
        Preconditions.checkNotNull(element, "element");

        // Drop any element with the same key; if nothing else is left, the element alone is the result.
        CoroutineContext left = acc.minusKey(element.getKey());
        // If nothing else remains after dropping the same-key entry, the element alone is the
        // result, with no wrapper.
        if (left == EmptyContext.INSTANCE) return element;
        Job.JobKey key = Job.JobKey.KEY;
        Job job = left.get(key);
        // With no Job present, the new element is simply appended on the right.
        if (job == null) return new CombinedContext(left, element);

        // Make a tree with Job at the top:
        CoroutineContext middle = left.minusKey(key);
        // The Job is reattached outermost so it stays at the top; if it was the only other entry,
        // the result pairs the element with the Job.
        return (middle == EmptyContext.INSTANCE) ? new CombinedContext(element, job) :
                new CombinedContext(new CombinedContext(middle, element), job);
    }

    @Override
    public SavedStateHandlesVM invoke(CreationExtras extras) {
        Preconditions.checkNotNull(extras, "$this$initializer");
        // Each call returns a new SavedStateHandlesVM; the argument is only checked for null.
        return new SavedStateHandlesVM();
    }
}
