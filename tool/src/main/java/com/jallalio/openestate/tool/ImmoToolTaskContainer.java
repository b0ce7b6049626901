package com.jallalio.openestate.tool;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class enables the subclasses to run, monitor and cancel a list of background tasks with the help of the
 * {@code SwingWorker} class.
 * <p/>
 *
 * @see ImmoToolTask
 */
public class ImmoToolTaskContainer extends ImmoToolTask<Boolean, Void>
{

  private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolTaskContainer.class);

  /**
   * Children run in the order they were added, each one only after the previous child has
   * completed.
   */
  private final List<ImmoToolTask> children;
  private final TaskListener taskListener;
  /**
   * By default, the first failing child stops the whole container.
   */
  private boolean cancelOnFail = true;

  /**
   * Creates a new background task container.
   * <p/>
   */
  public ImmoToolTaskContainer()
  {
    super();
    children = new ArrayList<>();
    taskListener = new TaskListener();
  }

  /**
   * Creates a new background task container with the given title.
   * <p/>
   *
   * @param title the title of the background task
   */
  public ImmoToolTaskContainer(String title)
  {
    super(title);
    children = new ArrayList<>();
    taskListener = new TaskListener();
  }

  /**
   * Creates a new background task container with the given title and description.
   * <p/>
   *
   * @param title the title of the background task
   * @param description the description of the background task
   */
  public ImmoToolTaskContainer(String title, String description)
  {
    super(title, description);
    children = new ArrayList<>();
    taskListener = new TaskListener();
  }

  /**
   * Adds a task to this container's task list.
   * <p/>
   *
   * @param task the task to add
   */
  public void add(ImmoToolTask task)
  {
    if (task != null) {
      // The container listens to each child so that the child's messages appear in the container's
      // own message stream.
      task.addListener(taskListener);
      children.add(task);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void cancelled()
  {
    super.cancelled();
    // cancel all children
    for (ImmoToolTask task : children) {
      // cancel(true) interrupts a child that is running. Children that have already completed are
      // not affected.
      task.cancel(true);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Boolean doInBackground() throws Exception
  {
    // start all children one after another
    for (int i = 0; i < children.size(); i++) {

      // cancel the tasks if necessary
      try {
        checkCancelled();
      }
      catch (Exception ex) {
        LOGGER.warn("Main task was interrupted!");
        // After cancel(), get() throws CancellationException, so this false only serves to end the
        // loop.
        return false;
      }

      try {
        // run the task synchronously
        ImmoToolTask task = children.get(i);
        if (task != null) {
          // notify the preparation and succession
          prepareTask(task);
          // Runs the child and blocks this background thread until the child completes. A failure
          // arrives as an ExecutionException from the child's get().
          succeedTask(task, task.executeAndWait());
        }
      }
      catch (Exception ex) {
        // log problems
        if (isCancelException(ex) || isCancelException(ex.getCause())) {
          LOGGER.warn("Child task was cancelled!");
          // If cancelOnFail is off, a cancelled child is only logged and the loop moves on to the
          // next child.
          if (cancelOnFail)
            return false;
        }
        else if (cancelOnFail) {
          // eventually interrupt on the first error
          throw ex;
        }
        else {
          // but ignore problems in the background and continue with the next task
          LOGGER.warn("Child task failed!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
      }
    }

    // Returns true even if some children failed while cancelOnFail was off.
    return true;
  }

  /**
   * Returns if this container cancels the other (upcoming) tasks if one sub-task fails.
   * <p/>
   *
   * @return the cancel on fail indicator
   */
  public boolean isCancelOnFail()
  {
    return cancelOnFail;
  }

  /**
   * Invoked before a new sub-task will be started.
   * <p/>
   * Sub-classes may override this method to do some preparation work, for example to reconfigure the task.
   * <p/>
   *
   * @param task the task that is going to be executed
   */
  protected void prepareTask(ImmoToolTask task)
  {
  }

  /**
   * Sets if this container cancels the other (upcoming) tasks if one sub-task fails.
   * <p/>
   *
   * @param cancelOnFail the new cancel on fail indicator
   */
  public synchronized void setCancelOnFail(boolean cancelOnFail)
  {
    this.cancelOnFail = cancelOnFail;
  }

  /**
   * Invoked when a sub-task has finished successfully.
   * <p/>
   * Sub-classes may override this method to do some business logic, insert data into the database or to notify eventual
   * listeners or task dialogs.
   * <p/>
   *
   * @param task the task that has finished
   * @param result the result of the task
   */
  protected void succeedTask(ImmoToolTask task, Object result)
  {
  }

  private final class TaskListener extends ImmoToolTask.Adapter
  {

    @Override
    public void messageChanged(String newValue, String oldValue, long taskId)
    {
      // Each child message is repeated on the container with a "> " prefix. Because property
      // events are delivered on the Event Dispatch Thread, this runs there.
      setMessage("> " + newValue);
    }

    /**
     * Children's progress is ignored, so the container's progress changes only when it is set on
     * the container directly.
     */
    @Override
    public void progressChanged(Integer newValue, Integer oldValue, long taskId)
    {
      // do not update the progress of the parent task
    }

  }

}
