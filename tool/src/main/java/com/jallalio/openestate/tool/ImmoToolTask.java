package com.jallalio.openestate.tool;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.SwingWorker;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This abstract class enables the subclasses to run, monitor and cancel any background
 * tasks with the help of the
 * {@code SwingWorker} class.
 *
 * @see ImmoToolTaskContainer
 */
public abstract class ImmoToolTask<T, V> extends SwingWorker<T, V> implements PropertyChangeListener
{

  /**
   * One logger for all subclasses; getTaskName() puts the concrete class into each line so entries
   * from different tasks can be told apart.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolTask.class);
  private static final I18n I18N = I18nFactory.getI18n(ImmoToolTask.class);

  private static final String PROP_DESCRIPTION = "description";
  private static final String PROP_MESSAGE = "message";
  private static final String PROP_PROGRESS = "progress";
  private static final String PROP_STATE = "state";
  private static final String PROP_TITLE = "title";

  /**
   * Counter shared by every task in the JVM. It is only read and advanced through the synchronized
   * getNextId(), so two tasks built on different threads never get the same ID.
   */
  private static long ID = 0;

  private List<Listener> listeners;
  /**
   * Assigned when the fields are initialised, before any constructor body runs. The first task
   * created gets 0.
   */
  private long id = getNextId();
  private String title;
  private String description;
  private String message;
  private WeakReference<Window> parentWindow;

  /**
   * Creates a new background task.
   * <p/>
   */
  protected ImmoToolTask()
  {
    this(null, null);
  }

  /**
   * Creates a new background task with the given title.
   * <p/>
   *
   * @param title the title of the background task
   */
  protected ImmoToolTask(String title)
  {
    this(title, null);
  }

  /**
   * Creates a new background task with the given title and description.
   * <p/>
   *
   * @param title the title of the background task
   * @param description the description of the background task
   */
  protected ImmoToolTask(String title, String description)
  {
    super();
    this.title = title;
    this.description = description;
    this.message = null;
    this.listeners = new ArrayList<>();
    // Captures the application frame at construction time as the default parent. The weak
    // reference lets the window be garbage collected even while the task object is still
    // reachable.
    this.parentWindow = new WeakReference(ImmoToolEnvironment.getFrame());
    // The task listens to its own property changes. This turns SwingWorker's built-in "state" and
    // "progress" events, as well as the description, message and title events fired here, into
    // calls on the registered Listeners.
    init();
  }

  /**
   * Registers a {@link Listener}
   * for this background task.
   * <p/>
   * Each registered listener will be notified whenever an event occurs that matches one of
   * {@link Listener}'s interface methods.
   * <p/>
   *
   * @param l the listener to be added
   * @see #removeListener(Listener)
   */
  public final void addListener(Listener l)
  {
    // A listener that is already registered is ignored, so each listener gets exactly one call per
    // event.
    if (listeners.contains(l))
      return;

    synchronized (this) {
      listeners.add(l);
    }
  }

  /**
   * Invoked when the background task has been cancelled.
   */
  @SuppressWarnings("unchecked")
  protected void cancelled()
  {
    String taskName = getTaskName();
    LOGGER.error("[" + taskName + "] task was cancelled");
    setMessage(I18N.tr("The task was cancelled."));
    // Listeners are called in the order they were registered.
    for (Listener l : listeners) {
      l.taskCancelled(id);
    }
  }

  /**
   * Creates a new task callback which will allow the task to synchronously notify its parent about
   * all relevant changes like the task's description, message and progress.
   * <p/>
   *
   * @return the new task callback
   */
  public Callback createCallback()
  {
    // Each call returns a new Callback, all of them bound to this same task.
    return new Callback(this);
  }

  /**
   * Checks if the task has been cancelled.
   * <p/>
   *
   * @throws CancellationException if the task has been cancelled
   */
  protected void checkCancelled() throws CancellationException
  {
    // Thrown inside doInBackground(), this exception ends the computation. done() then takes the
    // cancellation branch, because it checks both the exception and its cause.
    if (isCancelled()) {
      throw new CancellationException("Task was cancelled.");
    }
  }

  /**
   * Computes a new <code>result</code> of the given
   * background task.
   * <p/>
   * Sub-classes have to override this method to run their desired task in a background thread.
   * <p/>
   *
   * @return the result of the background task
   * @throws Exception if an exception occurs and the task fails completely
   */
  @Override
  protected abstract T doInBackground() throws Exception;

  /**
   * Invoked when the background task has finished successfully or unsuccessfully.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void done()
  {
    try {
      // done() only runs after the computation has ended, so get() returns at once. It throws
      // CancellationException if cancel() was called. If doInBackground() threw, get() throws an
      // ExecutionException whose cause is the original exception.
      T result = get();
      succeeded(result);
    }
    catch (Throwable t) {
      // The cause is checked because a CancellationException or InterruptedException thrown by
      // doInBackground() arrives wrapped in an ExecutionException.
      if (isCancelException(t) || isCancelException(t.getCause())) {
        LOGGER.warn("Task was cancelled.");
        cancelled();
      }
      else {
        // failed() receives the exception thrown by get(). For a failing computation this is the
        // ExecutionException wrapper, not the original exception.
        failed(t);
      }
    }
    finally {
      // This runs after succeeded(), cancelled() or failed(), so listeners always learn the
      // outcome before taskFinished.
      finished();
    }
  }

  /**
   * Executes this background task and waits for the task to complete.
   * <p/>
   *
   * @return the computed result
   * @throws java.util.concurrent.CancellationException if this task was cancelled
   * @throws InterruptedException if the current thread was interrupted while waiting
   * @throws ExecutionException if the computation threw an exception
   * @see #execute()
   * @see #get()
   */
  public final T executeAndWait() throws CancellationException, InterruptedException, ExecutionException
  {
    // Blocks the calling thread until the computation ends. Exceptions reach the caller directly,
    // and done() still notifies the listeners as well.
    execute();
    return get();
  }

  /**
   * Executes this background task and waits for the task to complete within the specified timeout.
   * <p/>
   *
   * @return the computed result
   * @throws java.util.concurrent.CancellationException if this task was cancelled
   * @throws InterruptedException if the current thread was interrupted while waiting
   * @throws ExecutionException if the computation threw an exception
   * @throws TimeoutException if the wait timed out
   * @see #execute()
   * @see #get(long,java.util.concurrent.TimeUnit)
   */
  public final T executeAndWait(long timeout, TimeUnit unit) throws CancellationException, InterruptedException, ExecutionException, TimeoutException
  {
    // When the timeout expires, only the wait ends. The task is not cancelled and keeps running.
    execute();
    return get(timeout, unit);
  }

  /**
   * Invoked when the background task has finished unsuccessfully.
   * <p/>
   *
   * @param t the cause of the failing task
   */
  @SuppressWarnings("unchecked")
  protected void failed(Throwable t)
  {
    String taskName = getTaskName();
    String msg = StringUtils.trimToNull(t.getLocalizedMessage());
    // A blank or missing message is logged and shown as the literal text "null".
    if (msg == null)
      msg = "null";
    LOGGER.error("[" + taskName + "] task failed");
    LOGGER.error("[" + taskName + "] > " + msg, t);
    // Each setMessage call fires its own event, so listeners see these as separate lines.
    // getMessage() afterwards returns only the last one. A call with the same text as the current
    // message fires no event.
    setMessage(I18N.tr("ERROR"));
    setMessage("> " + I18N.tr("Please check the error message and eventually contact the developers."));
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // The full stack trace is put into the message as well as the log, so listeners that only see
    // messages can show it.
    t.printStackTrace(pw);
    setMessage("> " + msg + System.lineSeparator()
            + "----- " + I18N.tr("PROTOCOL BEGIN") + " -----" + System.lineSeparator()
            + sw.toString().trim() + System.lineSeparator()
            + "----- " + I18N.tr("PROTOCOL END") + " -----");
    setMessage(I18N.tr("The task failed."));
    for (Listener l : listeners) {
      l.taskFailed(t, id);
    }
  }

  /**
   * Invoked when the background task has finished either successfully or unsuccessfully.
   */
  @SuppressWarnings("unchecked")
  protected void finished()
  {
    for (Listener l : listeners) {
      l.taskFinished(id);
    }
  }

  /**
   * Returns the optional description of this task.
   * <p/>
   *
   * @return the description of this task
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Returns the ID of this task.
   * <p/>
   *
   * @return the task ID
   */
  public final long getId()
  {
    return id;
  }

  /**
   * Returns the current message of this task.
   * <p/>
   *
   * @return the message of this task
   */
  public String getMessage()
  {
    return message;
  }

  /**
   * Returns the next unique ID for upcoming task objects.
   * <p/>
   *
   * @return the task ID.
   */
  private static synchronized long getNextId()
  {
    // Post-increment: the current value is returned, then the counter advances.
    return ID++;
  }

  /**
   * Returns the parent window for this task.
   * <p/>
   *
   * @return the parent window for this task
   */
  public synchronized Window getParentWindow()
  {
    // Returns null if no window was set or the window has already been collected.
    return (parentWindow != null) ? parentWindow.get() : null;
  }

  /**
   * Returns the parent window for this task.
   * <p/>
   *
   * @return the parent window for this task
   * @deprecated Use {@link #getParentWindow() } instead.
   */
  @Deprecated
  public Window getTaskDialog()
  {
    return getParentWindow();
  }

  /**
   * Returns the name of task that will be used as log identifier.
   * <p/>
   *
   * @return the task name for logging purposes
   */
  private String getTaskName()
  {
    // The class name after the last dot. For a nested class "Outer.Inner" this gives
    // "Outer$Inner"; for an anonymous class it gives "Outer$1".
    return StringUtils.substringAfterLast(this.getClass().getName(), ".");
  }

  /**
   * Returns the title of this task.
   * <p/>
   * If no title is set, the task name is returned.
   * <p/>
   *
   * @return the title of this task
   */
  public synchronized String getTitle()
  {
    // A null or blank title falls back to the class name, so the result is never blank.
    return !StringUtils.isBlank(title) ? title : getTaskName();
  }

  /**
   * Initializes the background task.
   */
  private void init()
  {
    addPropertyChangeListener(this);
  }

  /**
   * Returns if the given {@link Throwable}
   * was thrown due to a cancellation.
   * <p/>
   *
   * @param t the {@link Throwable} to check
   * @return true if the given exception was set due to a cancellation
   */
  public static boolean isCancelException(Throwable t)
  {
    // Only the given throwable is tested, not its causes. Callers pass getCause() separately when
    // they need that.
    return (t instanceof CancellationException) || (t instanceof InterruptedException);
  }

  /**
   * Returns if this task is pending and not yet started.
   * <p/>
   *
   * @return true if this task is pending and not yet started
   * @see #getState()
   */
  public final boolean isPending()
  {
    return (getState() == StateValue.PENDING);
  }

  /**
   * Returns if this task has already started.
   * <p/>
   *
   * @return true if this task has already started
   * @see #getState()
   */
  public final boolean isStarted()
  {
    return (getState() == StateValue.STARTED);
  }

  /**
   * Receives data chunks from the {@code publish} method call.
   * <p/>
   * Sub-classes have to override this method to process intermediate results of the task.
   * <p/>
   *
   * @param chunks intermediate results to process
   */
  @Override
  protected void process(List<V> chunks)
  {
  }

  /**
   * Listens on this task's bound properties and informs the listeners about respective changes.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Events without a name cannot be matched and are dropped.
    if (evt == null)
      return;
    String propertyName = StringUtils.trimToNull(evt.getPropertyName());
    if (propertyName == null)
      return;

    // Names are compared ignoring case. "state" and "progress" are the bound properties
    // SwingWorker fires itself; progress values arrive as Integer.
    if (PROP_DESCRIPTION.equalsIgnoreCase(propertyName)) {
      String newValue = (String) evt.getNewValue();
      String oldValue = (String) evt.getOldValue();
      for (Listener l : listeners) {
        l.descriptionChanged(newValue, oldValue, id);
      }
    }
    else if (PROP_MESSAGE.equalsIgnoreCase(propertyName)) {
      String newValue = (String) evt.getNewValue();
      String oldValue = (String) evt.getOldValue();
      for (Listener l : listeners) {
        l.messageChanged(newValue, oldValue, id);
      }
    }
    else if (PROP_PROGRESS.equalsIgnoreCase(propertyName)) {
      Integer newValue = (Integer) evt.getNewValue();
      Integer oldValue = (Integer) evt.getOldValue();
      for (Listener l : listeners) {
        l.progressChanged(newValue, oldValue, id);
      }
    }
    else if (PROP_STATE.equalsIgnoreCase(propertyName)) {
      StateValue newValue = (StateValue) evt.getNewValue();
      StateValue oldValue = (StateValue) evt.getOldValue();
      for (Listener l : listeners) {
        l.stateChanged(newValue, oldValue, id);
      }
    }
    else if (PROP_TITLE.equalsIgnoreCase(propertyName)) {
      String newValue = (String) evt.getNewValue();
      String oldValue = (String) evt.getOldValue();
      for (Listener l : listeners) {
        l.titleChanged(newValue, oldValue, id);
      }
    }
  }

  /**
   * Unregisters a {@link Listener}
   * for this background task.
   * <p/>
   * Each registered listener will be notified whenever an event occurs that matches one of
   * {@link Listener}'s interface methods.
   * <p/>
   *
   * @param l the listener to be removed
   * @see #addListener(Listener)
   */
  public final void removeListener(Listener l)
  {
    // Removing a listener that is not registered does nothing.
    if (!listeners.contains(l))
      return;

    synchronized (this) {
      listeners.remove(l);
    }
  }

  /**
   * Changes the optional description of this task and fires a property change event.
   * <p/>
   *
   * @param newText the new description of this task
   */
  protected void setDescription(String newText)
  {
    String oldText;
    // Old and new values are swapped under the lock, but the event is fired outside it.
    // SwingWorker delivers property events asynchronously on the Event Dispatch Thread, and it
    // fires nothing when the old and new values are equal.
    synchronized (this) {
      oldText = this.description;
      this.description = newText;
      newText = this.description;
    }
    firePropertyChange(PROP_DESCRIPTION, oldText, newText);
  }

  /**
   * Changes the current message of this task and fires a property change event.
   * <p/>
   *
   * @param newText the new message of this task
   */
  protected void setMessage(String newText)
  {
    String oldText;
    synchronized (this) {
      oldText = this.message;
      this.message = newText;
      newText = this.message;
    }
    firePropertyChange(PROP_MESSAGE, oldText, newText);
  }

  /**
   * Sets the parent window for this task.
   * <p/>
   *
   * @param window the parent window for this task
   */
  public synchronized void setParentWindow(Window window)
  {
    // Passing null clears the parent, and getParentWindow() then returns null.
    this.parentWindow = (window != null) ? new WeakReference(window) : null;
  }

  /**
   * Updates the progress level for this task.
   * <p/>
   * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
   * This method will calculate the respective percentage of the progress level and update this task.
   * <p/>
   *
   * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
   * @param min the lower bound of the range
   * @param max the upper bound of the range
   */
  protected final void setProgress(long value, long min, long max)
  {
    // Both checks keep the result within 0..100, the only range SwingWorker.setProgress(int)
    // accepts. The first check also rules out division by zero.
    if (min >= max)
      throw new IllegalArgumentException("invalid range: min >= max");
    else if ((value < min) || (value > max))
      throw new IllegalArgumentException("invalid value");

    // The 1f factor forces floating-point division. For example, value 3 in range 0..4 gives 0.75
    // * 100 = 75. Very large long values lose precision when converted to float.
    setProgress(Math.round(1f * (value - min) / (max - min) * 100));
  }

  /**
   * Updates the progress level for this task.
   * <p/>
   * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
   * This method will calculate the respective percentage of the progress level and update this task.
   * <p/>
   *
   * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
   * @param min the lower bound of the range
   * @param max the upper bound of the range
   */
  protected final void setProgress(int value, int min, int max)
  {
    if (min >= max)
      throw new IllegalArgumentException("invalid range: min >= max");
    else if ((value < min) || (value > max))
      throw new IllegalArgumentException("invalid value");

    // Same formula with ints; without the 1f factor, integer division would give only 0 or 100.
    // For example, value 1 in range 0..3 gives round(33.33) = 33.
    setProgress(Math.round(1f * (value - min) / (max - min) * 100));
  }

  /**
   * Sets the current percentage of the progress of this task.
   * <p/>
   *
   * @param percentage the percentage of the task progress (0...1)
   */
  protected final void setProgress(float percentage)
  {
    // This takes a fraction, not a percent: 0.5 becomes 50. NaN passes these checks, and
    // Math.round turns it into 0.
    if ((percentage < 0) || (percentage > 1))
      throw new IllegalArgumentException("invalid percentage");

    setProgress(Math.round(percentage * 100));
  }

  /**
   * Updates the progress level for this task.
   * <p/>
   * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
   * This method will calculate the respective percentage of the progress level and update this task.
   * <p/>
   *
   * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
   * @param min the lower bound of the range
   * @param max the upper bound of the range
   */
  protected final void setProgress(float value, float min, float max)
  {
    if (min >= max)
      throw new IllegalArgumentException("invalid range: min >= max");
    else if ((value < min) || (value > max))
      throw new IllegalArgumentException("invalid value");

    // The inputs are already float, so no conversion is needed. For example, value 2.5 in range
    // 0..10 gives 25.
    setProgress(Math.round((value - min) / (max - min) * 100));
  }

  /**
   * Sets the parent window for this task.
   * <p/>
   *
   * @param window the parent window for this task
   * @deprecated Use {@link #setParentWindow(java.awt.Window) } instead.
   */
  @Deprecated
  public void setTaskDialog(Window window)
  {
    setParentWindow(window);
  }

  /**
   * Changes the title of this task and fires a property change event.
   * <p/>
   *
   * @param newText the new title of this task
   */
  protected void setTitle(String newText)
  {
    String oldText;
    synchronized (this) {
      oldText = this.title;
      this.title = newText;
      newText = this.title;
    }
    firePropertyChange(PROP_TITLE, oldText, newText);
  }

  /**
   * Invoked when the background task has finished successfully.
   * <p/>
   *
   * @param result the result of the background task
   */
  @SuppressWarnings("unchecked")
  protected void succeeded(T result)
  {
    for (Listener l : listeners) {
      l.taskSucceeded(result, id);
    }
  }

  /**
   * Callback that allows to be notified about relevant changes like the task's description, message and progress.
   */
  public static final class Callback
  {

    /**
     * Exposes the protected setMessage, setProgress and checkCancelled to code that only holds the
     * callback. The private constructor means instances come only from createCallback().
     */
    private final ImmoToolTask task;

    /**
     * Creates a new callback.
     * <p/>
     *
     * @param task the task that may be cancelled
     */
    private Callback(ImmoToolTask task)
    {
      super();
      this.task = task;
    }

    /**
     * Checks if the task has been cancelled.
     * <p/>
     *
     * @throws CancellationException if the task has been cancelled
     */
    public void checkCancelled() throws CancellationException
    {
      task.checkCancelled();
    }

    /**
     * Changes the current message of this task and fires a property change event.
     * <p/>
     *
     * @param newText the new message of this task
     */
    public void setMessage(String newText)
    {
      task.setMessage(newText);
    }

    /**
     * Updates the progress level for this task.
     * <p/>
     * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
     * This method will calculate the respective percentage of the progress level and update this task.
     * <p/>
     *
     * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
     * @param min the lower bound of the range
     * @param max the upper bound of the range
     */
    public void setProgress(long value, long min, long max)
    {
      task.setProgress(value, min, max);
    }

    /**
     * Updates the progress level for this task.
     * <p/>
     * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
     * This method will calculate the respective percentage of the progress level and update this task.
     * <p/>
     *
     * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
     * @param min the lower bound of the range
     * @param max the upper bound of the range
     */
    public void setProgress(int value, int min, int max)
    {
      task.setProgress(value, min, max);
    }

    /**
     * Updates the progress level for this task.
     * <p/>
     * <tt>value</tt> denotes a value within the range <tt>min</tt> to <tt>max</tt>.
     * This method will calculate the respective percentage of the progress level and update this task.
     * <p/>
     *
     * @param value the current progress level denoting a value within the range <tt>min</tt> and <tt>max</tt>
     * @param min the lower bound of the range
     * @param max the upper bound of the range
     */
    public void setProgress(float value, float min, float max)
    {
      task.setProgress(value, min, max);
    }

    /**
     * Sets the current percentage of the progress of this task.
     * <p/>
     *
     * @param percentage the percentage of the task progress (0...1)
     */
    public void setProgress(float percentage)
    {
      task.setProgress(percentage);
    }

  }

  /**
   * Defines the interface for an object that listens to a background task's outcome.
   */
  public static interface Listener
  {

    /**
     * Invoked when the task description has changed.
     * <p/>
     *
     * @param newValue the changed description
     * @param oldValue the old description
     * @param taskId the ID of the task that changed
     */
    void descriptionChanged(String newValue, String oldValue, long taskId);

    /**
     * Invoked when the task message has changed.
     * <p/>
     *
     * @param newValue the changed message
     * @param oldValue the old message
     * @param taskId the ID of the task that changed
     */
    void messageChanged(String newValue, String oldValue, long taskId);

    /**
     * Invoked when the task progress has changed.
     * <p/>
     *
     * @param newValue the amount of progress to indicate on the dialog
     * @param oldValue the old amount of progress
     * @param taskId the ID of the task that changed
     */
    void progressChanged(Integer newValue, Integer oldValue, long taskId);

    /**
     * Invoked when the task state has changed.
     * <p/>
     *
     * @param newValue the new state of the task
     * @param oldValue the old state of the task
     * @param taskId the ID of the task that changed
     */
    void stateChanged(SwingWorker.StateValue newValue, SwingWorker.StateValue oldValue, long taskId);

    /**
     * Invoked when the task has been cancelled.
     * <p/>
     *
     * @param taskId the ID of the task that has been cancelled
     */
    void taskCancelled(long taskId);

    /**
     * Invoked when the background task failed.
     * <p/>
     *
     * @param t the cause of failure
     * @param taskId the ID of the task that failed
     */
    void taskFailed(Throwable t, long taskId);

    /**
     * Invoked when the task is complete.
     * <p/>
     *
     * @param taskId the ID of the task that has been completed
     */
    void taskFinished(long taskId);

    /**
     * Invoked when the background task succeeded.
     * <p/>
     *
     * @param t the task's result
     * @param taskId the ID of the task that succeeded
     */
    void taskSucceeded(Object t, long taskId);

    /**
     * Invoked when the task title has changed.
     * <p/>
     *
     * @param newValue the changed title
     * @param oldValue the old title
     * @param taskId the ID of the task that changed
     */
    void titleChanged(String newValue, String oldValue, long taskId);

  }

  /**
   * A abstract class that implements all methods of the {@link Listener}
   * interface and can be used to save programming work and lines.
   * <p/>
   * This adapter class extends the <code>Object</code> class and
   * implements the {@link Listener} interface.
   * <p/>
   * It provides an empty method body for each of the interface's methods.
   * <p/>
   * Therefore, if developers want to implement a {@link Listener}
   * interface, they must either implement all required interface methods
   * or extend this adapter class. If the first way is used, lots of methods
   * remains empty and bloat the code.<br/>
   * If the last way is followed, all methods are already implemented and there's no
   * need to make things complicated.
   */
  public abstract static class Adapter implements Listener
  {

    /**
     * {@inheritDoc}
     */
    @Override
    public void descriptionChanged(String newValue, String oldValue, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void messageChanged(String newValue, String oldValue, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void progressChanged(Integer newValue, Integer oldValue, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stateChanged(StateValue newValue, StateValue oldValue, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void taskCancelled(long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void taskFailed(Throwable t, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void taskFinished(long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void taskSucceeded(Object t, long taskId)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void titleChanged(String newValue, String oldValue, long taskId)
    {
    }

  }

}
