package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import unnamed.AnswerStore;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.CardInteractionListener;
import unnamed.CardStackSettings;
import unnamed.CardSwipeListener;
import unnamed.GenericResponse;
import unnamed.RecyclerAdapter;
import unnamed.StyleQuestionnaireClickListener;
import unnamed.StyleQuiz;
import unnamed.StyleQuizResponse;
import unnamed.SwipeAnimation;
import unnamed.SwipeDirection;
import unnamed.VtexStoreService;
import unnamed.ProductModel;

// Clase StyleQuestionnaireFragment extiende Fragment
// Esta clase es la implementación de un fragmento que muestra un cuestionario de estilo
// Implementa varias interfaces para manejar diferentes eventos y funcionalidades
public class StyleQuestionnaireFragment extends Fragment
  implements ApiCallback, CardSwipeListener, CardInteractionListener {

  // Variables de la clase
  public NavigationActivity navigation;
  public Analytics analytics;
  public ConstraintLayout topNavigationBar;
  public TextView descriptionText;
  public TextView finalMessageText;
  public Button goBackButton;
  public StyleQuiz styleQuiz;
  public CardStackView cardStackView;
  public CardStackLayoutManager cardStackManager;
  public AnswerStore answerStore;
  public ProductModel selectedPiece;
  public Boolean lastAnswer;

  // Método que se llama cuando el fragmento es creado
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Obtener los argumentos del fragmento
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  // Método para crear la vista del fragmento
  // Aquí se infla el layout y se inicializan todas las vistas
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflar el layout del fragmento
    View v = inflater.inflate(R.layout.fragment_style_questionnaire, container, false);
    
    // Inicializar componentes
    navigation = (NavigationActivity) getActivity();
    // Analytics is built before the quiz request is sent, because error() reports every failed
    // call through it.
    analytics = new Analytics(requireContext());

    // Configurar la barra de navegación superior
    topNavigationBar = v.findViewById(R.id.top_navigation_bar);
    TextView topNavigationBarTitle = v.findViewById(R.id.top_navigation_bar_title);
    topNavigationBarTitle.setText("Cuestionario de Estilo");

    // Inicializar el almacén de respuestas
    answerStore = new AnswerStore();

    // Inicializar vistas
    finalMessageText = v.findViewById(R.id.text_final_message);
    descriptionText = v.findViewById(R.id.text_description);
    goBackButton = v.findViewById(R.id.button_go_back);
    cardStackView = v.findViewById(R.id.card_stack_view);
    
    // Configurar el CardStackLayoutManager
    cardStackManager = new CardStackLayoutManager(getContext(), this);
    
    CardStackSettings cardStackSettings = cardStackManager.r;
    // Only one card is visible at a time, so the card that last appeared is the one the user is
    // answering.
    cardStackSettings.visibleCount = 1;
    cardStackSettings.swipeThreshold = 1;
    cardStackSettings.swipeEnabled = true;
    cardStackSettings.stackFromBottom = false;
    cardStackSettings.swipeDirections = SwipeDirection.None;
    
    cardStackView.setLayoutManager(cardStackManager);
    // bringToFront raises the stack above its siblings in the layout, and requestLayout makes the
    // new drawing order take effect.
    cardStackView.bringToFront(); // Traer la vista al frente
    cardStackView.requestLayout(); // Solicitar un nuevo diseño
    
    // Configurar el mensaje final con el nombre del usuario actual
    String nombreUsuario = BaseActivity.session.currentUser.getName();
    // The name comes from the session, so a current user must exist before this screen is created.
    // The same user's ID is also sent with the quiz request.
    finalMessageText.setText("¡Gracias, " + nombreUsuario + "!");

    // Configurar listeners de clics
    goBackButton.setOnClickListener(new StyleQuestionnaireClickListener(this, 0));
    topNavigationBar.setOnClickListener(new StyleQuestionnaireClickListener(this, 1));

    // Obtener los datos del cuestionario desde la API
    ApiCallUtil.request(
      ((VtexStoreService) AppConfig.getInstance().apiService)
        .getStyle(BaseActivity.session.storeId, BaseActivity.session.token, "cyvabex", BaseActivity.session.currentUser.getId()),
      "mainAPI",
      "getStyleQuiz",
      this
    );

    return v;
  }

  // Método para manejar éxito en las llamadas a la API
  @Override
  public final void success(String requestName, String requestCode, Object obj) {
    ApiResponse2 response2 = (ApiResponse2) obj;
    Object body = response2.body();
    switch (requestCode) {
      case "getStyleQuiz":
        StyleQuizResponse styleQuizResponse = (StyleQuizResponse) body;

        // Only the first quiz in the response is used. If the list is empty, the stack is hidden
        // and the description cleared, but the thanks text and back button still show so the
        // screen can be left.
        if (!styleQuizResponse.getQuizzes().isEmpty()) {
          // Tomar el primer cuestionario de la lista
          styleQuiz = styleQuizResponse.getQuizzes().get(0);

          // Actualizar el ID del cuestionario en el almacén de respuestas
          answerStore.setQuizId(styleQuiz.getId());
          // Quiz and user IDs are set on the store before any card can be swiped, because the
          // whole store is sent once the last card is answered.
          answerStore.setUserId(BaseActivity.session.currentUser.getId());

          // Crear y configurar el adaptador para la pila de tarjetas
          RecyclerAdapter cardStackAdapter = new RecyclerAdapter(
            styleQuiz.getPieces(),
            getContext(),
            this,
            6
          );
          
          // The adapter is attached only after styleQuiz is stored, since onCardAppeared indexes
          // into its piece list by position.
          cardStackView.setAdapter(cardStackAdapter);
          cardStackView.setVisibility(View.VISIBLE);
          
          descriptionText.setText("Selecciona las piezas que más representen tu estilo");
          descriptionText.setVisibility(View.VISIBLE);
          finalMessageText.setVisibility(View.VISIBLE);
          goBackButton.setVisibility(View.VISIBLE);
        } else {
          // Manejar el caso de que no haya cuestionarios disponibles
          cardStackView.setVisibility(View.GONE);
          descriptionText.setText("");
          descriptionText.setVisibility(View.VISIBLE);
          finalMessageText.setVisibility(View.VISIBLE);
          goBackButton.setVisibility(View.VISIBLE);
        }
        break;
      case "saveStyleQuiz":
        // The save result needs no UI work here; the card stack was already hidden on the last
        // swipe.
        GenericResponse genericResponse = (GenericResponse) body;
        break;
    }
  }

  // Método para manejar fallos en las llamadas a la API
  @Override
  public final void failure(String requestName, String requestCode, String message) {
  }

  // Método para manejar errores en las llamadas a la API
  @Override
  public final void error(String requestName, String requestCode, Object obj, String message) {
    // Errors are only tracked, under this screen's name; nothing is shown to the user.
    analytics.trackError(message, "Cuestionario de Estilo");
  }

  // Método que se llama cuando una tarjeta aparece en la pila
  @Override
  public final void onCardAppeared(int position) {
    // Actualizar la pieza seleccionada cuando una tarjeta aparece
    this.selectedPiece = styleQuiz.getPieces().get(position);
  }

  // Método que se llama cuando una tarjeta es deslizada
  @Override
  public final void onCardSwiped(SwipeDirection direction) {
    // Determinar la dirección del deslizamiento y guardar la última respuesta
    if (direction == SwipeDirection.Right) {
      // Only Right and Left set an answer. Any other direction keeps the answer from the previous
      // swipe.
      lastAnswer = true;
    }
    if (direction == SwipeDirection.Left) {
      lastAnswer = false;
    }

    // Actualizar el modelo de la pieza con la respuesta
    selectedPiece.setIsLike(lastAnswer);

    // Guardar la respuesta en el almacén
    answerStore.saveAnswer(selectedPiece);
    
    // Mostrar un toast de éxito si la respuesta fue "me gusta"
    if (lastAnswer) {
      // The toast appears only for a liked piece; a dislike is saved silently.
      navigation.showSuccessToast("💙");
    }

    // Comprobar si hemos llegado al final del cuestionario
    if (cardStackManager.s.topPosition == styleQuiz.getPieces().size()) {
      // The top position equals the piece count only after the last card is swiped. For example,
      // with 5 pieces it reaches 5 after the fifth swipe; the stack is then hidden and the full
      // answer store is sent once.
      cardStackView.setVisibility(View.GONE);
      
      // Enviar las respuestas al servidor
      ApiCallUtil.request(
        ((VtexStoreService) AppConfig.getInstance().apiService)
          .saveStyle(BaseActivity.session.storeId, BaseActivity.session.token, "cyvabex", answerStore),
        "mainAPI",
        "saveStyleQuiz",
        this
      );
    }
  }

  // Método para animar el deslizamiento de una tarjeta
  public final void animateCardSwipe(ProductModel piece) {
    // The direction follows the piece's stored like state: right when it exists, left otherwise.
    // The animation is set on the manager before the scroll below so the card leaves with it.
    SwipeAnimation swipeAnimation;
    if (piece.IsLikeExists()) {
      // Animación de deslizamiento a la derecha
      swipeAnimation = new SwipeAnimation(SwipeDirection.Right, 200, new AccelerateInterpolator(), 12, false);
    } else {
      // Animación de deslizamiento a la izquierda
      swipeAnimation = new SwipeAnimation(SwipeDirection.Left, 200, new AccelerateInterpolator(), 12, false);
    }
    
    // Aplicar la animación y solicitar el deslizamiento de la tarjeta
    cardStackManager.r.swipeAnimationSetting = swipeAnimation;
    
    // Obtener la posición actual
    RecyclerView rv = cardStackView;
    // The layout manager set in onCreateView is a CardStackLayoutManager, so this passes once the
    // view exists. The target is one past the current top; for example, a top of 2 gives 3.
    if (rv.getLayoutManager() instanceof CardStackLayoutManager) {
      // Calcular la posición de la siguiente tarjeta
      int position = ((CardStackLayoutManager) rv.getLayoutManager()).s.topPosition + 1;
      
      // Desplazar a la siguiente tarjeta
      rv.smoothScrollToPosition(position);
    }
  }
}
